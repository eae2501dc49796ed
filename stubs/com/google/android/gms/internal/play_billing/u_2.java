// Stand-in for the Play Billing library's internal class u_2, an immutable list over an array (outside code that can't be had here).
package com.google.android.gms.internal.play_billing;

public final class u_2<E> extends o_2<E> {
    /** The empty list. */
    public static final u_2 e = new u_2(new Object[0]);

    private final Object[] items;

    public u_2(Object[] items) {
        this.items = items.clone();
    }

    @Override
    @SuppressWarnings("unchecked")
    public E get(int index) {
        return (E) items[index];
    }

    @Override
    public int size() {
        return items.length;
    }
}
