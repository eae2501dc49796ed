package transport;

import java.util.ArrayList;

/** Records delivery requests, each as {context, attempt}, oldest first. */
public final class DeliveryScheduler {
    public final ArrayList<Object[]> scheduled = new ArrayList<>();

    public synchronized void schedule(DeliveryContext context, int attempt) {
        scheduled.add(new Object[] {context, attempt});
    }
}
