/*
 * Ad formats. requestAd sends a constant's name, e.g. "natives", as the type parameter.
 */
package app.ad.model;

public enum AdType {
    open, insert, banner, natives, videos
}
