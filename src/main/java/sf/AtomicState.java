package sf;

import java.util.Objects;

import tf.Symbol;

/**
 * A state holder with compare-and-set updates. A null value is stored as {@link Symbol#a}, and
 * {@link #e} gives null for it.
 */
public final class AtomicState {
    private Object state;

    public AtomicState(Object initialValue) {
        this.state = initialValue == null ? Symbol.a : initialValue;
    }

    /** The current value. */
    public synchronized Object e() {
        return state == Symbol.a ? null : state;
    }

    /**
     * Sets update when the current value equals expect (both given with nulls as Symbol.a); true
     * when the value now equals update.
     */
    public synchronized boolean g(Object expect, Object update) {
        Object expected = expect == null ? Symbol.a : expect;
        Object next = update == null ? Symbol.a : update;
        if (!Objects.equals(state, expected)) {
            return false;
        }
        state = next;
        return true;
    }
}
