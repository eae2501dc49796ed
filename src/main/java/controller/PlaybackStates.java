package controller;

/** Playback states of an ad dispatcher: 1 not started, 2 playing, 3 replaying. */
public final class PlaybackStates {
    private PlaybackStates() {
    }

    /** The position of a state in that list, e.g. 2 gives 1; throws for an unknown state. */
    public static int ordinalOf(int state) {
        if (state < 1 || state > 3) {
            throw new IllegalArgumentException("Unknown playback state " + state);
        }
        return state - 1;
    }
}
