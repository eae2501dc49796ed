/*
 * Holds what a StatusDelivery needs: a Handler and the Consumer whose accept it calls with one
 * StatusEvent.
 */
package status;

import android.os.Handler;

import java.util.function.Consumer;

/** Receives status events on the dispatcher's thread. */
public final class StatusObserver {
    public final Handler dispatcher;
    public final Consumer<StatusEvent> listener;

    public StatusObserver(Handler dispatcher, Consumer<StatusEvent> listener) {
        this.dispatcher = dispatcher;
        this.listener = listener;
    }
}
