// Stand-in for the platform-views channel handler of Flutter's PlatformViewsController(2) (outside code that can't be had here).
package io.flutter.plugin.platform;

import java.util.ArrayList;
import platformviews.ResizeRequest;
import platformviews.TouchEvent;
import platformviews.ViewRequest;
import platformviews.ViewsHandler;
import resize.ResizeCallback;

public final class PlatformViewsHandler implements ViewsHandler {
    /** The controller this handler serves. */
    public Object b;
    /** Each request received, in order, e.g. "dispose(3)". */
    public final ArrayList<String> requests = new ArrayList<>();
    private long nextTextureId;

    public PlatformViewsHandler(Object controller) {
        b = controller;
    }

    @Override
    public void createForLayer(ViewRequest request) {
        requests.add("createForLayer(" + request.viewId + ")");
    }

    /** Texture ids count up from 0. */
    @Override
    public long createForTexture(ViewRequest request) {
        requests.add("createForTexture(" + request.viewId + ")");
        return nextTextureId++;
    }

    /** The resize completes at once with the requested size. */
    @Override
    public void resize(ResizeRequest request, ResizeCallback callback) {
        requests.add("resize(" + request.viewId + ")");
        callback.run(request.width, request.height);
    }

    @Override
    public void offset(int viewId, double top, double left) {
        requests.add("offset(" + viewId + ", " + top + ", " + left + ")");
    }

    @Override
    public void onTouch(TouchEvent touch) {
        requests.add("onTouch(" + touch.viewId + ")");
    }

    @Override
    public void setDirection(int viewId, int direction) {
        requests.add("setDirection(" + viewId + ", " + direction + ")");
    }

    @Override
    public void clearFocus(int viewId) {
        requests.add("clearFocus(" + viewId + ")");
    }

    @Override
    public void dispose(int viewId) {
        requests.add("dispose(" + viewId + ")");
    }

    @Override
    public void setSynchronized(boolean enabled) {
        requests.add("setSynchronized(" + enabled + ")");
    }
}
