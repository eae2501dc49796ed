/*
 * Load states of a slot; AdSlotImpl starts at NOT_LOADED or LOADED.
 */
package ads.controller;

public enum LoadState {
    NOT_LOADED,
    LOADING,
    LOADED,
    CLOSED,
    ERROR
}
