package v8;

/** What a mediated ad tells the ads SDK: h a click, e opened, g an impression, onAdClosed dismissed. */
public interface AdEventCallback {
    void reportAdClicked();

    void onAdOpened();

    void reportAdImpression();

    void onAdClosed();
}
