package sdk.shared.core.storage.api;

/** Creates and upgrades an encrypted database's tables. */
public interface EncryptDBCallback extends DBCallback {
}
