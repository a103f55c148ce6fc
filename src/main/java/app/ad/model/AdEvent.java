/*
 * Three short event names, used by their constant names.
 */
package app.ad.model;

/** Ad events reported: arrival, impression, click. */
public enum AdEvent {
    ar, im, ck
}
