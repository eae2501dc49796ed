/*
 * Contract for an ad slot that can report its slot id.
 */
package ads.controller;

public interface AdSlot {
    String getSlotId();
}
