package ea;

import hc.Settings;
import hc.SettingsJsonTransform;

import org.json.JSONObject;

/** The default settings transform: ignores the JSON and gives default settings expiring after their cache duration. */
public final class DefaultSettingsJsonTransform implements SettingsJsonTransform {
    public final int kind;

    public DefaultSettingsJsonTransform(int kind) {
        this.kind = kind;
    }

    @Override
    public Settings buildFromJson(x7.ClockAndNavigationHandler clock, JSONObject json) {
        Settings settings = new Settings();
        settings.expiresAtMillis = clock.currentTimeMillis() + settings.cacheDuration * 1000L;
        return settings;
    }
}
