package k;

/** Told when a sub-menu opens (return true when handled) and when a menu closes. */
public interface MenuPresenterCallback {
    boolean onOpenSubMenu(MenuBuilder menu);

    void onCloseMenu(MenuBuilder menu, boolean allMenusAreClosing);
}
