package k;

import android.view.MenuItem;

/** A sub-menu: z is the menu it opens from, A the item that opens it. */
public final class f0 extends m_2 {
    public final m_2 z;
    public final MenuItem A;

    public f0(m_2 z, MenuItem A) {
        this.z = z;
        this.A = A;
    }

    @Override
    public m_2 k() {
        return z.k();
    }
}
