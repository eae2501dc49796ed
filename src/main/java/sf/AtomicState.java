package sf;

import java.util.Objects;

import tf.Symbol;

/**
 * A state holder with compare-and-set updates. A null value is stored as {@link Symbol#NULL}, and
 * {@link #getValue} gives null for it.
 */
public final class AtomicState {
    private Object state;

    public AtomicState(Object initialValue) {
        this.state = initialValue == null ? Symbol.NULL : initialValue;
    }

    /** The current value. */
    public synchronized Object getValue() {
        return state == Symbol.NULL ? null : state;
    }

    /**
     * Sets update when the current value equals expect (both given with nulls as Symbol.NULL); true
     * when the value now equals update.
     */
    public synchronized boolean compareAndSet(Object expect, Object update) {
        Object expected = expect == null ? Symbol.NULL : expect;
        Object next = update == null ? Symbol.NULL : update;
        if (!Objects.equals(state, expected)) {
            return false;
        }
        state = next;
        return true;
    }
}
