package playback;

import analytics.EventRelay;

/** A player's event outlets: the analytics relay and the player listeners. */
public final class Player {
    public final EventRelay eventRelay;
    public final EventListeners listeners;

    public Player(EventRelay eventRelay, EventListeners listeners) {
        this.eventRelay = eventRelay;
        this.listeners = listeners;
    }
}
