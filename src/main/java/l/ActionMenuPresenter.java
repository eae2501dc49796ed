package l;

/** An action menu presenter: {@link #menu} is its own menu, {@link #callback} the callback told of other menus opening and closing. */
public final class ActionMenuPresenter {
    public k.MenuBuilder menu;
    public k.MenuPresenterCallback callback;
}
