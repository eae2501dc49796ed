package audio;

/** Passes audio focus changes on to the player. */
public final class FocusListener {
    public final PlaybackEngine player;

    public FocusListener(PlaybackEngine player) {
        this.player = player;
    }
}
