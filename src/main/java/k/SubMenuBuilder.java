package k;

import android.view.MenuItem;

/** A sub-menu: {@link #parentMenu} is the menu it opens from, {@link #item} the item that opens it. */
public final class SubMenuBuilder extends MenuBuilder {
    public final MenuBuilder parentMenu;
    public final MenuItem item;

    public SubMenuBuilder(MenuBuilder z, MenuItem A) {
        this.parentMenu = z;
        this.item = A;
    }

    @Override
    public MenuBuilder getRootMenu() {
        return parentMenu.getRootMenu();
    }
}
