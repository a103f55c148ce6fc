/*
 * Cipher algorithm names; the constant's name fills both the transformation and the key spec.
 */
package app.ad.sdk.crypto.cipher;

public enum CipherType {
    AES
}
