package l;

/** Shows or hides a menu entry by value. */
public interface MenuVisibilitySetter {
    void setMenuVisible(int value, boolean enabled);
}
