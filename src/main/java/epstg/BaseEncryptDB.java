/*
 * Hands its EncryptDBCallback to BaseDB unchanged, so it opens, creates and upgrades exactly as
 * BaseDB does.
 */
package epstg;

import sdk.shared.core.storage.api.EncryptDBCallback;

/** The encrypted kind of BaseDB; the encryption library is not part of this build, so its file is plain SQLite. */
public class BaseEncryptDB extends BaseDB {
    public BaseEncryptDB(String name, int version, EncryptDBCallback callback) {
        super(name, version, callback);
    }
}
