package hc;

import org.json.JSONException;
import org.json.JSONObject;

/** Turns a settings JSON document into settings, timed by the clock. */
public interface SettingsJsonTransform {
    Settings buildFromJson(x7.ClockAndNavigationHandler clock, JSONObject json) throws JSONException;
}
