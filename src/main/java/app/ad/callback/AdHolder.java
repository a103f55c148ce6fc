/*
 * A single public adapter field, null until a caller sets it.
 */
package app.ad.callback;

import app.ad.adapter.BaseAdAdapter;

/** Holds an interstitial's adapter until its ad is shown. */
public class AdHolder {
    public BaseAdAdapter adapter;
}
