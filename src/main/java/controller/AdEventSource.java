package controller;

/** Something a banner's events come from. */
public interface AdEventSource {
}
