package adresponse;

import slot.SlotConfig;

/** Told when an ad load has answered with the loaded slot's configuration. */
public interface AdResponseListener {
    void onAdResponse(SlotConfig response);
}
