package session;

import androidx.datastore.preferences.protobuf.j_2;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.ArrayList;

import ads.AdResponse;
import core.ErrorInfo;

/**
 * One holder with several roles: a slot session (value = the SDK's starting state, state under
 * lock, listeners, paused flag), a load error (value = the AdResponse, errorInfo, message,
 * cause), a file reference (source, name) and a delivery scheduler (schedule).
 */
public final class SessionHolder {
    public final Object lock = new Object();
    public Object value;
    public Object errorInfo;
    public String message;
    public Throwable cause;
    /** The current session state (a j_2), replaced under lock. */
    public Object state;
    public Object listeners = new ArrayList();
    public boolean paused;
    public Object source, name;
    /** Deliveries handed to schedule(), oldest first, each {target, attempt, force}. */
    public final ArrayList<Object[]> scheduled = new ArrayList<>();

    /** A session starting from the given state; a j_2 start value also becomes the state. */
    public SessionHolder(Object value) {
        this.value = value;
        this.state = value instanceof j_2 ? value : null;
    }

    /** A load error: the response is the value, detailCode goes into errorInfo. */
    public SessionHolder(AdResponse response, String message, Throwable cause, int detailCode) {
        this.value = response;
        this.message = message;
        this.cause = cause;
        this.errorInfo = new ErrorInfo(response, detailCode);
    }

    /** A file reference: name inside the store source. */
    public SessionHolder(Object source, Object name) {
        this.source = source;
        this.name = name;
    }

    /** Reads the state under the lock. */
    public j_2 currentState() {
        synchronized (lock) {
            return (j_2) state;
        }
    }

    public SessionHolder status() {
        return this;
    }

    public boolean isPaused() {
        return paused;
    }

    /** Queues a delivery of target for the given attempt. */
    public void schedule(Object target, int attempt, boolean force) {
        synchronized (lock) {
            scheduled.add(new Object[] {target, attempt, force});
        }
    }

    /** The report body: the response name, the message and the cause's stack trace. */
    public String payload() {
        StringBuilder sb = new StringBuilder(String.valueOf(value));
        if (message != null) {
            sb.append(": ").append(message);
        }
        if (cause != null) {
            StringWriter trace = new StringWriter();
            cause.printStackTrace(new PrintWriter(trace));
            sb.append('\n').append(trace);
        }
        return sb.toString();
    }
}
