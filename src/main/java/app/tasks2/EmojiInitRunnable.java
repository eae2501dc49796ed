/*
 * Runs one of several startup steps chosen by kind; the fallback branch loads the emoji registry
 * inside a platform trace section.
 */
package app.tasks2;

import app.factory.TaggedDelegate;

import android.os.Trace;

import emoji.EmojiRegistry;
import trace.TraceSupport;

/**
 * The Runnable that initialises emoji support
 */
public final class EmojiInitRunnable implements Runnable {
    /**
     * Selects the branch of run(): 0, 1 and 2 go to the private step methods, and any other value
     * runs the emoji load.
     */
    public final int kind;

    /**
     * Shared instance with kind 2, so running it calls stepThree().
     */
    public static final EmojiInitRunnable sharedInstance = new EmojiInitRunnable(2);

    /**
     * Produces a kind-0 instance; neither argument is stored.
     */
    public EmojiInitRunnable(TaggedDelegate delegate, int i) {
        this.kind = 0;
    }

    private final void stepOne() {
    }

    private final void stepTwo() {
    }

    private final void stepThree() {
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                stepOne();
                break;
            case 1:
                stepTwo();
                break;
            case 2:
                stepThree();
                break;
            // The trace section is opened inside try and closed in finally so it ends even if
            // load() throws; load() is only called once the registry instance has been set, so an
            // early run only traces.
            default:
                try {
                    int ver = TraceSupport.apiLevel;
                    Trace.beginSection("EmojiCompat.EmojiCompatInitializer.run");
                    if (EmojiRegistry.instance != null) {
                        EmojiRegistry.get().load();
                    }
                } finally {
                    int ver2 = TraceSupport.apiLevel;
                    Trace.endSection();
                }
                break;
        }
    }

    public EmojiInitRunnable(int kind) {
        this.kind = kind;
    }
}
