/*
 * A volatile static field holds the one shared service; initialize stores it and get reads it
 * once, throwing while it is null.
 */
package transport;

/** The process-wide delivery service; get() fails until initialize() has run. */
public final class DeliveryService {
    private static volatile DeliveryService instance;

    public final DeliveryScheduler scheduler;

    public DeliveryService(DeliveryScheduler scheduler) {
        this.scheduler = scheduler;
    }

    /**
     * A later call replaces the stored service, and passing null makes get() throw again.
     */
    public static void initialize(DeliveryService service) {
        instance = service;
    }

    public static DeliveryService get() {
        DeliveryService service = instance;
        if (service == null) {
            throw new IllegalStateException("Not initialized!");
        }
        return service;
    }
}
