package playback;

import media.VideoSizeInfo;

/** The event sent to player listeners when the video size changes. */
public final class ParametersEvent {
    public final VideoSizeInfo size;

    public ParametersEvent(VideoSizeInfo size) {
        this.size = size;
    }
}
