package k;

/** Told when a sub-menu opens (return true when handled) and when a menu closes. */
public interface y {
    boolean e(m_2 menu);

    void b(m_2 menu, boolean allMenusAreClosing);
}
