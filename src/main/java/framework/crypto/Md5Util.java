/*
 * Hashes bytes with MD5 and writes the digest as hex.
 */
package framework.crypto;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class Md5Util {
    /** The MD5 of the bytes as lower-case hex. */
    public static String getMd5(byte[] data) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(data)) {
                // %02x prints a byte unsigned, so -1 becomes "ff" and each of the 16 digest bytes
                // takes two digits: 32 characters in all.
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
