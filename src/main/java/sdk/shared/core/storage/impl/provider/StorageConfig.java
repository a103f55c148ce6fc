/*
 * Supplies the single fixed authority string for the data-process provider, through a process-wide
 * instance created eagerly.
 */
package sdk.shared.core.storage.impl.provider;

/** The data-process provider's authority, as the manifest declares it. */
public class StorageConfig {
    private static final StorageConfig instance = new StorageConfig();

    public static StorageConfig getInstance() {
        return instance;
    }

    public String getAuthority() {
        return "com.evralix.wifiboost.dataprocess";
    }
}
