package f5;

/** Merged listener; kind 13 passes an ad's paid event ({@link #ad}, a plug-in ad) to its ad manager ({@link #adManager}). */
public final class AdPaidEventListener {
    public final int kind;
    public final Object adManager;
    public final Object ad;

    public AdPaidEventListener(int kind, Object a, Object b) {
        this.kind = kind;
        this.adManager = a;
        this.ad = b;
    }

    public void onPaidEvent(int precisionType, String currencyCode, long valueMicros) {
        if (kind == 13) {
            ((io.flutter.plugins.googlemobileads.a_2) adManager).onPaidEvent(((io.flutter.plugins.googlemobileads.j0_2) ad).a,
                    precisionType, currencyCode, valueMicros);
        }
    }
}
