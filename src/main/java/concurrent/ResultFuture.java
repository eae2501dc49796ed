package concurrent;

import com.google.common.util.concurrent.AbstractFuture;
import com.google.common.util.concurrent.ListenableFuture;

/** A listenable future that can take its outcome from another future. */
public abstract class ResultFuture<V> extends AbstractFuture<V> {
    /** This future completes as source does (cancelling this cancels source). */
    public boolean completeFrom(ListenableFuture<? extends V> source) {
        return setFuture(source);
    }
}
