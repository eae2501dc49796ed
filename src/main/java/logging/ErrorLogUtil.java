package logging;

import adslot.SlotContext;

import android.util.Log;

import request.AdRequest;

/**
 * One remote error-log record: a level (6 for errors), the slot and load it concerns when known,
 * the slot's timing context and a message.
 */
public final class ErrorLogUtil {
    public final int level;
    public final String slotId;
    public final String loadId;
    public final SlotContext timing;
    public final String message;

    public ErrorLogUtil(int level, AdRequest request, SlotContext timing, String message) {
        this.level = level;
        this.slotId = request != null ? request.slotId : null;
        this.loadId = request != null ? request.loadId : null;
        this.timing = timing;
        this.message = message;
    }

    /** An error-level record of an exception: its text, " - " and its stack trace. */
    public static ErrorLogUtil fromThrowable(Throwable e) {
        return new ErrorLogUtil(6, null, null, e + " - " + Log.getStackTraceString(e));
    }
}
