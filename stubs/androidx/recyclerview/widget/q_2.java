// Stand-in for AndroidX RecyclerView's internal class q_2, a prefetch task (outside code that can't be had here).
package androidx.recyclerview.widget;

public final class q_2 {
    /** Needed immediately. */
    public boolean a;
    /** Scroll velocity of the view. */
    public int b;
    /** Distance to the item. */
    public int c;
    /** The RecyclerView to prefetch for; null when the task is unused. */
    public Object d;
}
