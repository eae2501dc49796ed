package l;

/** An action menu presenter: c is its own menu, e the callback told of other menus opening and closing. */
public final class i {
    public k.m_2 c;
    public k.y e;
}
