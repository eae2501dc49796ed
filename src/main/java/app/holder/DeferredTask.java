package app.holder;

import audio.AudioReleaseInfo;
import playback.PlaybackHandle;

/**
 * Work handed to a handler or executor to run later. Kind 10 tells the playback handle in
 * {@code target} that the audio track described by {@code arg} was released; every other kind runs
 * the Runnable in {@code arg} (its {@code target} being the executor it is meant for).
 */
public final class DeferredTask implements Runnable {
    public final int kind;
    public final Object target;
    public final Object arg;

    public DeferredTask(int kind, Object target, Object arg) {
        this.kind = kind;
        this.target = target;
        this.arg = arg;
    }

    @Override
    public void run() {
        if (kind == 10) {
            ((PlaybackHandle) target).onAudioTrackReleased((AudioReleaseInfo) arg);
        } else {
            ((Runnable) arg).run();
        }
    }
}
