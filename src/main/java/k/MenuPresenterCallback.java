package k;

/** Told when a sub-menu opens (return true when handled) and when a menu closes. */
public interface MenuPresenterCallback {
    boolean e(MenuBuilder menu);

    void b(MenuBuilder menu, boolean allMenusAreClosing);
}
