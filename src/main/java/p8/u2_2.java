package p8;

/** Hands the ads SDK's paid events to a listener. */
public final class u2_2 {
    public final f5.r_2 a;

    public u2_2(f5.r_2 a) {
        this.a = a;
    }

    /** One paid event: precision type, currency code and value in micros. */
    public void onPaidEvent(int precisionType, String currencyCode, long valueMicros) {
        a.onPaidEvent(precisionType, currencyCode, valueMicros);
    }
}
