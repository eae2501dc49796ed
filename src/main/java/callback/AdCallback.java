package callback;

/** What an ad tells its host app: shown, dismissed, an impression, a click. */
public interface AdCallback {
    void onAdOpened();

    void onAdClosed();

    void reportAdImpression();

    void reportAdClicked();
}
