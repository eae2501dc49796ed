package adsclient;

/** Runs the SDK initialisation off the calling thread (kind 1 background, kind 0 pool). */
public final class InitTask implements Runnable {
    public final AdsSettings settings;
    public final int kind;

    public InitTask(AdsSettings settings, int kind) {
        this.settings = settings;
        this.kind = kind;
    }

    @Override
    public void run() {
        settings.initializeSdk();
    }
}
