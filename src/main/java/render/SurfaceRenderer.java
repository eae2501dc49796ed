package render;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;

/**
 * Renders on its own thread. Message 110 hands it a SurfaceHolder, 111 a SurfaceTexture; the
 * latest one becomes its surface.
 */
public final class SurfaceRenderer implements Handler.Callback {
    public HandlerThread thread;
    public Handler handler;
    public volatile Object surface;

    /** Starts the render thread and its handler, once. */
    public static synchronized void ensureThread(SurfaceRenderer renderer) {
        if (renderer.thread == null) {
            renderer.thread = new HandlerThread("SurfaceRenderer");
            renderer.thread.start();
            renderer.handler = new Handler(renderer.thread.getLooper(), renderer);
        }
    }

    /** The render thread's handler, null until the thread has started. */
    public static Handler handler(SurfaceRenderer renderer) {
        return renderer.handler;
    }

    @Override
    public boolean handleMessage(Message message) {
        if (message.what == 110 || message.what == 111) {
            surface = message.obj;
            return true;
        }
        return false;
    }
}
