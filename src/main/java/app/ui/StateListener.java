/*
 * Callbacks for begin, end, suspend and resume plus session-ready; CallbackAdapter.handleTap calls
 * the first four.
 */
package app.ui;

import session.SessionHolder;

public abstract interface StateListener {
    public abstract void onBegin();

    public abstract void onEnd();

    public abstract void onSuspend();

    public abstract void onResumeEvent();

    public abstract void onSessionReady(SessionHolder session);
}
