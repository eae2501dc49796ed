// Stand-in for the Google Mobile Ads SDK's internal class k81 (outside code that can't be had here).
package com.google.android.gms.internal.ads;

/** Posted event delivery; kind 24 hands event b to dispatcher a and counts it off. */
public final class k81 implements Runnable {
    public final int kind;
    public final Object a;
    public final Object b;

    public k81(int kind, Object a, Object b) {
        this.kind = kind;
        this.a = a;
        this.b = b;
    }

    @Override
    public void run() {
        if (kind == 24) {
            td1 dispatcher = (td1) a;
            dispatcher.a--;
            dispatcher.events.add(b);
        }
    }
}
