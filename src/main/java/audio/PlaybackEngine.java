package audio;

/**
 * The player's play-when-ready state as audio focus changes it. A focus command is -1 (do not
 * play), 0 (wait for focus) or 1 (play when ready).
 */
public final class PlaybackEngine {
    public boolean playWhenReady;
    /** True while the player wants to play but must wait for focus. */
    public boolean suppressed;
    /** Why playWhenReady last changed. */
    public int changeReason;

    public boolean getPlayWhenReady() {
        return playWhenReady;
    }

    /** Command -1 turns playWhenReady off; 0 keeps it but suppresses playback; 1 lets it play. */
    public void updatePlayWhenReady(int command, int reason, boolean playWhenReady) {
        this.playWhenReady = playWhenReady && command != -1;
        this.suppressed = this.playWhenReady && command != 1;
        this.changeReason = reason;
    }
}
