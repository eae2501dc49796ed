package hc;

import org.json.JSONException;
import org.json.JSONObject;

/** Turns a settings JSON document into settings, timed by the clock. */
public interface c_2 {
    b_2 h(x7.n_2 clock, JSONObject json) throws JSONException;
}
