package ads;

/** Told when an ad is closed or removed. */
public interface AdEventListener {
    void onAdClosed();
}
