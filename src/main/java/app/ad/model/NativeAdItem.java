/*
 * An immutable pair of a type string and an untyped ad object; readers cast adObject according to
 * adType.
 */
package app.ad.model;

/** One native ad as its source delivered it; adType says what adObject is, as NativeAdView2 binds it. */
public class NativeAdItem {
    public final String adType;
    public final Object adObject;

    public NativeAdItem(String adType, Object adObject) {
        this.adType = adType;
        this.adObject = adObject;
    }
}
