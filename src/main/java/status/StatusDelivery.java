package status;

/** Hands one event to the observer's listener when run. */
public final class StatusDelivery implements Runnable {
    public final StatusEvent event;
    public final StatusObserver observer;

    public StatusDelivery(StatusEvent event, StatusObserver observer) {
        this.event = event;
        this.observer = observer;
    }

    @Override
    public void run() {
        observer.listener.accept(event);
    }
}
