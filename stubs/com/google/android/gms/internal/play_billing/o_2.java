// Stand-in for the Play Billing library's internal class o_2, its immutable list base (outside code that can't be had here).
package com.google.android.gms.internal.play_billing;

import java.util.AbstractList;

public abstract class o_2<E> extends AbstractList<E> {
}
