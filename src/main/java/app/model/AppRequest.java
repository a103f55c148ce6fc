/*
 * A map of answer values by name that also carries the app's signatures and whether it sits on
 * external storage.
 */
package app.model;

import android.content.pm.Signature;

import java.util.HashMap;

/** A query about an app and, once answered, its values by name. */
public class AppRequest extends HashMap<String, Object> {
    /**
     * Held outside the map, so these fields are not among its entries or in its equals and
     * hashCode.
     */
    public Signature[] signatures;
    public boolean externalStorage;

    public void setSignatures(Signature[] signatures) {
        this.signatures = signatures;
    }

    public void setExternalStorage(boolean externalStorage) {
        this.externalStorage = externalStorage;
    }
}
