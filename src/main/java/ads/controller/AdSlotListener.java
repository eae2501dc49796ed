/*
 * Callbacks for a slot that finished loading or failed with an error code.
 */
package ads.controller;

public interface AdSlotListener {
    void onSlotLoaded(AdSlot slot);

    void onSlotError(AdSlot slot, int errorCode);
}
