package f5;

/** Merged listener; kind 13 passes an ad's paid event (b, a plug-in ad) to its ad manager (a). */
public final class AdPaidEventListener {
    public final int kind;
    public final Object a;
    public final Object b;

    public AdPaidEventListener(int kind, Object a, Object b) {
        this.kind = kind;
        this.a = a;
        this.b = b;
    }

    public void onPaidEvent(int precisionType, String currencyCode, long valueMicros) {
        if (kind == 13) {
            ((io.flutter.plugins.googlemobileads.a_2) a).onPaidEvent(((io.flutter.plugins.googlemobileads.j0_2) b).a,
                    precisionType, currencyCode, valueMicros);
        }
    }
}
