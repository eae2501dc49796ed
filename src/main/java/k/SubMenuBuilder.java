package k;

import android.view.MenuItem;

/** A sub-menu: z is the menu it opens from, A the item that opens it. */
public final class SubMenuBuilder extends MenuBuilder {
    public final MenuBuilder z;
    public final MenuItem A;

    public SubMenuBuilder(MenuBuilder z, MenuItem A) {
        this.z = z;
        this.A = A;
    }

    @Override
    public MenuBuilder k() {
        return z.k();
    }
}
