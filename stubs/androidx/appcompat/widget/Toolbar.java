// Stand-in for AndroidX AppCompat's Toolbar widget (outside code that can't be had here).
package androidx.appcompat.widget;

public class Toolbar {
    public boolean overflowMenuShown;

    /** Shows the overflow menu; returns whether it is showing. */
    public boolean m() {
        overflowMenuShown = true;
        return true;
    }
}
