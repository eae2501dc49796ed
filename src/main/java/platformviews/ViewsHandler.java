package platformviews;

import resize.ResizeCallback;

/** The platform-views channel's requests. */
public interface ViewsHandler {
    void createForLayer(ViewRequest request);

    /** Returns the id of the texture the view draws into. */
    long createForTexture(ViewRequest request);

    void resize(ResizeRequest request, ResizeCallback callback);

    void offset(int viewId, double top, double left);

    void onTouch(TouchEvent touch);

    void setDirection(int viewId, int direction);

    void clearFocus(int viewId);

    void dispose(int viewId);

    void setSynchronized(boolean enabled);
}
