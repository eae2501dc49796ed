package k;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/** A menu; closing it tells each registered callback. */
public class MenuBuilder {
    public final List<MenuPresenterCallback> callbacks = new CopyOnWriteArrayList<>();

    /** The root menu: this one (a sub-menu gives its parent's root). */
    public MenuBuilder k() {
        return this;
    }

    /** Closes the menu: each callback gets b(this, allMenusAreClosing). */
    public void c(boolean allMenusAreClosing) {
        for (MenuPresenterCallback callback : callbacks) {
            callback.b(this, allMenusAreClosing);
        }
    }
}
