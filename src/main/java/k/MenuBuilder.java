package k;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/** A menu; closing it tells each registered callback. */
public class MenuBuilder {
    public final List<MenuPresenterCallback> callbacks = new CopyOnWriteArrayList<>();

    /** The root menu: this one (a sub-menu gives its parent's root). */
    public MenuBuilder getRootMenu() {
        return this;
    }

    /** Closes the menu: each callback gets onCloseMenu(this, allMenusAreClosing). */
    public void close(boolean allMenusAreClosing) {
        for (MenuPresenterCallback callback : callbacks) {
            callback.onCloseMenu(this, allMenusAreClosing);
        }
    }
}
