package sequencing;

import com.google.common.util.concurrent.ListenableFuture;

/** Starts work and returns its future. */
public interface FutureCallable {
    ListenableFuture<?> call();
}
