package sf;

import java.util.Objects;

import tf.l_2;

/**
 * A state holder with compare-and-set updates. A null value is stored as {@link l_2#a}, and
 * {@link #e} gives null for it.
 */
public final class c0 {
    private Object state;

    public c0(Object initialValue) {
        this.state = initialValue == null ? l_2.a : initialValue;
    }

    /** The current value. */
    public synchronized Object e() {
        return state == l_2.a ? null : state;
    }

    /**
     * Sets update when the current value equals expect (both given with nulls as l_2.a); true
     * when the value now equals update.
     */
    public synchronized boolean g(Object expect, Object update) {
        Object expected = expect == null ? l_2.a : expect;
        Object next = update == null ? l_2.a : update;
        if (!Objects.equals(state, expected)) {
            return false;
        }
        state = next;
        return true;
    }
}
