/*
 * Builds Settings from a settings JSON object: optional numbers fall back to the Settings
 * defaults, so an absent key leaves them unchanged, while the expiry is computed last from the
 * parsed cache duration.
 */
package ea;

import hc.Settings;
import hc.SettingsJsonTransform;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The version 3 settings transform: reads the settings, the "session" and the required
 * "features" objects; missing values keep their defaults, and without "expires_at" the settings
 * expire after cache_duration seconds.
 */
public final class SettingsV3JsonTransform implements SettingsJsonTransform {
    public final int kind;

    public SettingsV3JsonTransform(int kind) {
        this.kind = kind;
    }

    @Override
    public Settings buildFromJson(x7.ClockAndNavigationHandler clock, JSONObject json) throws JSONException {
        Settings s = new Settings();
        // Unlike the fields below, a missing version falls back to 0 rather than the Settings
        // default.
        s.settingsVersion = json.optInt("settings_version", 0);
        s.cacheDuration = json.optInt("cache_duration", s.cacheDuration);
        s.onDemandUploadRatePerMinute =
                json.optDouble("on_demand_upload_rate_per_minute", s.onDemandUploadRatePerMinute);
        s.onDemandBackoffBase = json.optDouble("on_demand_backoff_base", s.onDemandBackoffBase);
        s.onDemandBackoffStepDurationSeconds =
                json.optInt("on_demand_backoff_step_duration_seconds", s.onDemandBackoffStepDurationSeconds);
        JSONObject session = json.optJSONObject("session");
        if (session != null) {
            s.maxCustomExceptionEvents = session.optInt("max_custom_exception_events", s.maxCustomExceptionEvents);
        }
        // getJSONObject throws JSONException when "features" is missing or not an object, so the
        // whole build fails instead of giving partial settings.
        JSONObject features = json.getJSONObject("features");
        // These flags fall back to fixed values rather than to the Settings defaults.
        s.collectReports = features.optBoolean("collect_reports", true);
        s.collectAnrs = features.optBoolean("collect_anrs", false);
        s.collectBuildIds = features.optBoolean("collect_build_ids", false);
        // Uses the cache duration parsed above: 3600 at clock 1,000,000 ms gives 4,600,000; 1000L
        // makes the product long.
        s.expiresAtMillis = json.has("expires_at") ? json.optLong("expires_at")
                : clock.currentTimeMillis() + s.cacheDuration * 1000L;
        return s;
    }
}
