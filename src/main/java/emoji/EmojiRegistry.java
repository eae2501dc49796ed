package emoji;

/**
 * The emoji support registry. load() fetches the emoji font once: loadState 3 not loaded, 0 loading,
 * 1 loaded, 2 failed (a failed load may be retried).
 */
public final class EmojiRegistry {
    public static volatile EmojiRegistry instance;
    public final Runnable loader;
    public volatile int loadState = 3;

    public EmojiRegistry(Runnable loader) {
        this.loader = loader;
    }

    /** The registry; throws IllegalStateException before one is installed. */
    public static EmojiRegistry get() {
        EmojiRegistry current = instance;
        if (current == null) {
            throw new IllegalStateException("EmojiCompat is not initialized.");
        }
        return current;
    }

    public void load() {
        synchronized (this) {
            if (loadState == 0 || loadState == 1) {
                return;
            }
            loadState = 0;
        }
        try {
            loader.run();
            loadState = 1;
        } catch (RuntimeException e) {
            loadState = 2;
        }
    }
}
