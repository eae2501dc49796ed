package ea;

import android.graphics.Bitmap;

import icons.IconLoader;
import kotlin.coroutines.Continuation;

/**
 * Merged helper; {@link #kind} picks the job. As an IconLoader (kind 20) it ends a native ad's wait
 * for its information icon: the continuation {@link #c} resumes once with whether an image came.
 * For the app set ID lookup, {@link #c} holds the local fallback client (an x9.LocalAppSetIdClient).
 */
public final class ContinuationIconLoader implements IconLoader {
    public final Object owner;
    public final Object c;
    public final int kind;
    /** Set once the continuation was resumed. */
    public boolean done;

    public ContinuationIconLoader(Object owner, Object c, int kind, boolean done) {
        this.owner = owner;
        this.c = c;
        this.kind = kind;
        this.done = done;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onImageLoaded(Bitmap image) {
        synchronized (this) {
            if (done) {
                return;
            }
            done = true;
        }
        ((Continuation<Boolean>) c).resumeWith(image != null);
    }
}
