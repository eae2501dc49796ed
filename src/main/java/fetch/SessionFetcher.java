package fetch;

import coroutines.DispatchContext;
import sessions.SessionInfo;

/** Fetches session data for the given session on the given background context. */
public final class SessionFetcher {
    public final SessionInfo info;
    public final DispatchContext context;

    public SessionFetcher(SessionInfo info, DispatchContext context) {
        this.info = info;
        this.context = context;
    }
}
