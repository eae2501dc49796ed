package playback;

/** The player's internal listener: it reports events through the player it belongs to. */
public final class PlayerCallbacks {
    public final Player player;

    public PlayerCallbacks(Player player) {
        this.player = player;
    }
}
