package ads.controller;

import app.ui.CallbackAdapter;
import slot.SlotConfig;

/**
 * A slot's load listener. kind names the slot class: 0 AdSlotLoader, 1 AdSlotImpl, 2 AdPresenter,
 * 3 AdLoader. A load result is handed on to the slot's thread.
 */
public final class SlotListenerBridge {
    public final AdSlot slot;
    public final int kind;

    public SlotListenerBridge(AdSlot slot, int kind) {
        this.slot = slot;
        this.kind = kind;
    }

    /** Posts the loaded config to the slot (main thread, or the presenter's handler). */
    public void onAdResponse(SlotConfig config) {
        new CallbackAdapter(0, this).onAdResponse(config);
    }
}
