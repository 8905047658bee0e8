package remoteconfig.settings;

/**
 * Settings for Firebase Remote Config.
 */
public class ConfigSettings {
    private final boolean developerModeEnabled;
    private final long fetchTimeout;
    private final long minimumFetchInterval;

    /**
     * Constructs a new ConfigSettings object from the given builder.
     *
     * @param builder The builder to use.
     */
    private ConfigSettings(Builder builder) {
        // Values are copied from the builder here, so changing the builder later does not alter an
        // instance that was already built.
        this.developerModeEnabled = builder.developerModeEnabled;
        this.fetchTimeout = builder.fetchTimeout;
        this.minimumFetchInterval = builder.minimumFetchInterval;
    }

    /**
     * @return The timeout to use for Remote Config fetches.
     */
    public long getFetchTimeout() {
        return fetchTimeout;
    }

    /**
     * @return The minimum interval between consecutive fetches.
     */
    public long getMinimumFetchInterval() {
        return minimumFetchInterval;
    }

    /**
     * Checks whether developer mode is enabled.
     *
     * @return <b>true</b> if developer mode is enabled; <b>false</b> otherwise.
     */
    @Deprecated
    public boolean isDeveloperModeEnabled() {
        return developerModeEnabled;
    }

    /**
     * Builder class for ConfigSettings objects.
     */
    public static class Builder {

        /**
         * Defaults for a fresh builder: developer mode off, fetch timeout 5, minimum fetch
         * interval of 12 hours (Remote Config's default). Only developer mode has a setter, so the other two keep these
         * defaults.
         */
        private boolean developerModeEnabled = false;
        private long fetchTimeout = 5;
        private long minimumFetchInterval = 43200L;

        /**
         * Builds a new ConfigSettings object from this builder.
         *
         * @return A new ConfigSettings object.
         */
        public ConfigSettings build() {
            // Each call returns a new instance, so one builder can produce several.
            return new ConfigSettings(this);
        }

        /**
         * Sets the developer mode.
         *
         * @param developerModeEnabled true if developer mode should be enabled, false otherwise.
         * @return This builder.
         */
        @Deprecated
        public Builder setDeveloperModeEnabled(boolean developerModeEnabled) {
            this.developerModeEnabled = developerModeEnabled;
            return this;
        }
    }

}
