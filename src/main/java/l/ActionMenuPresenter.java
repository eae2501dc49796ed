package l;

/** An action menu presenter: c is its own menu, e the callback told of other menus opening and closing. */
public final class ActionMenuPresenter {
    public k.MenuBuilder c;
    public k.MenuPresenterCallback e;
}
