package p8;

import i8.q_2;

/** The ads SDK's process-wide settings; {@link #k} is the request configuration set by the app. */
public final class i2_2 {
    private static final i2_2 INSTANCE = new i2_2();
    public volatile q_2 k = new q_2(-1, -1);

    private i2_2() {
    }

    public static i2_2 d() {
        return INSTANCE;
    }
}
