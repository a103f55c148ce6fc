/*
 * Hands out the feed's experiment settings from one shared manager, building a fresh ExpConfig on
 * every call.
 */
package app.feed.sdk.module.config;

import app.common.AppDetails;
import app.feed.sdk.module.experiment.config.ExpConfig;

public class ConfigManager {
    private static final ConfigManager instance = new ConfigManager();

    public static ConfigManager getInstance() {
        return instance;
    }

    /** Feed ads are off for users the A/B flag keeps ad-free. */
    public ExpConfig getExpConfig() {
        // A new object each time, so a caller that changes it affects no one else, and the A/B
        // flag is read again on every call.
        ExpConfig config = new ExpConfig();
        config.adConfig.disabled = AppDetails.AbTest.isAdFree();
        return config;
    }
}
