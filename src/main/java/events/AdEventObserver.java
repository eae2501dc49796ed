package events;

/** Told when the observed ad slot has loaded. */
public interface AdEventObserver {
    void onAdEvent();
}
