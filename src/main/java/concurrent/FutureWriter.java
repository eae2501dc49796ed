/*
 * Makes AbstractFuture's protected set and setException public so outside code can complete it;
 * only the first completion takes effect.
 */
package concurrent;

/** A future completed from outside. */
public final class FutureWriter<V> extends ResultFuture<V> {
    @Override
    public boolean set(V value) {
        return super.set(value);
    }

    @Override
    public boolean setException(Throwable failure) {
        return super.setException(failure);
    }
}
