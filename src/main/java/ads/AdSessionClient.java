package ads;

import session.SessionHolder;

/** One ad session an overlay drives: its click handler and the playback session a pause toggle flips. */
public final class AdSessionClient {
    /** Handles a click on the ad. */
    public interface ClickHandler {
        void onClick();
    }

    public final ClickHandler clickHandler;
    public final SessionHolder session;

    public AdSessionClient(ClickHandler clickHandler, SessionHolder session) {
        this.clickHandler = clickHandler;
        this.session = session;
    }
}
