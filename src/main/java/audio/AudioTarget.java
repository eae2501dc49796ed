package audio;

/** Audio output state; resetPending asks for a reset before the next use. */
public final class AudioTarget {
    public boolean resetPending;
}
