package l;

/** Shows or hides a menu entry by value. */
public interface d1_2 {
    void setMenuVisible(int value, boolean enabled);
}
