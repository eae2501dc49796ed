package ea;

import hc.b_2;
import hc.c_2;

import org.json.JSONObject;

/** The default settings transform: ignores the JSON and gives default settings expiring after their cache duration. */
public final class c0 implements c_2 {
    public final int kind;

    public c0(int kind) {
        this.kind = kind;
    }

    @Override
    public b_2 h(x7.n_2 clock, JSONObject json) {
        b_2 settings = new b_2();
        settings.expiresAtMillis = clock.currentTimeMillis() + settings.cacheDuration * 1000L;
        return settings;
    }
}
