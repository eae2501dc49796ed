package k;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/** A menu; closing it tells each registered callback. */
public class m_2 {
    public final List<y> callbacks = new CopyOnWriteArrayList<>();

    /** The root menu: this one (a sub-menu gives its parent's root). */
    public m_2 k() {
        return this;
    }

    /** Closes the menu: each callback gets b(this, allMenusAreClosing). */
    public void c(boolean allMenusAreClosing) {
        for (y callback : callbacks) {
            callback.b(this, allMenusAreClosing);
        }
    }
}
