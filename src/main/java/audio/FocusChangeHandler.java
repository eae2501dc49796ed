package audio;

import android.os.Handler;
import android.os.Looper;

import ads.TaskRunnable;

/** Receives audio focus changes and hands each to the controller on the main thread. */
public final class FocusChangeHandler implements android.media.AudioManager.OnAudioFocusChangeListener {
    public final FocusController controller;
    public final Handler handler = new Handler(Looper.getMainLooper());

    public FocusChangeHandler(FocusController controller) {
        this.controller = controller;
    }

    @Override
    public void onAudioFocusChange(int focusChange) {
        handler.post(new TaskRunnable(this, focusChange, 2));
    }
}
