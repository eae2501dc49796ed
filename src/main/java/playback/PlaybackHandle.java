package playback;

import audio.AudioReleaseInfo;

/** Told about the playback's audio resources. */
public interface PlaybackHandle {
    /** The audio track described by info has been released. */
    void onAudioTrackReleased(AudioReleaseInfo info);
}
