/*
 * Holds the feed's experiment settings, of which the ad switch is the only one.
 */
package app.feed.sdk.module.experiment.config;

/** The feed's experiment settings. */
public class ExpConfig {
    public final AdConfig adConfig = new AdConfig();

    public AdConfig getAdConfig() {
        return adConfig;
    }

    public static class AdConfig {
        /**
         * False by default, so ads show unless it is set.
         */
        public boolean disabled;
    }
}
