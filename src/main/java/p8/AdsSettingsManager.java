package p8;

import i8.RequestConfiguration;

/** The ads SDK's process-wide settings; {@link #requestConfiguration} is the request configuration set by the app. */
public final class AdsSettingsManager {
    private static final AdsSettingsManager INSTANCE = new AdsSettingsManager();
    public volatile RequestConfiguration requestConfiguration = new RequestConfiguration(-1, -1);

    private AdsSettingsManager() {
    }

    public static AdsSettingsManager getInstance() {
        return INSTANCE;
    }
}
