package sequencing;

import com.google.common.util.concurrent.AbstractFuture;

/**
 * A future that is already cancelled. `instance` is a shared one, or null when the system property
 * "guava.concurrent.generate_cancellation_cause" is "true" (each caller then makes its own).
 */
public final class CancelledFuture extends AbstractFuture<Object> {
    public static final CancelledFuture instance =
            Boolean.parseBoolean(System.getProperty("guava.concurrent.generate_cancellation_cause", "false"))
                    ? null : new CancelledFuture();

    public CancelledFuture() {
        cancel(false);
    }
}
