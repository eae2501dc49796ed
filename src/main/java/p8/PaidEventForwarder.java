package p8;

/** Hands the ads SDK's paid events to a listener. */
public final class PaidEventForwarder {
    public final f5.AdPaidEventListener listener;

    public PaidEventForwarder(f5.AdPaidEventListener a) {
        this.listener = a;
    }

    /** One paid event: precision type, currency code and value in micros. */
    public void onPaidEvent(int precisionType, String currencyCode, long valueMicros) {
        listener.onPaidEvent(precisionType, currencyCode, valueMicros);
    }
}
