package audio;

import android.media.AudioManager;

/**
 * The audio focus a player holds: 0 none, 1 lost, 2 held, 3 lost for a while, 4 lost but may
 * play quietly (volume 0.2).
 */
public final class FocusController {
    public final AudioManager audioManager;
    public final FocusChangeHandler changeHandler;
    public FocusListener listener;
    public int focusState;
    public float volumeMultiplier = 1.0f;

    public FocusController(AudioManager audioManager, FocusListener listener) {
        this.audioManager = audioManager;
        this.listener = listener;
        this.changeHandler = new FocusChangeHandler(this);
    }

    public void setFocusState(int state) {
        focusState = state;
        volumeMultiplier = state == 4 ? 0.2f : 1.0f;
    }

    /** Gives the focus back to the system unless none is held. */
    public void abandonFocus() {
        if (focusState != 0 && audioManager != null) {
            audioManager.abandonAudioFocus(changeHandler);
        }
    }
}
