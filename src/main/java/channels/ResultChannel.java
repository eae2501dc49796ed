package channels;

import java.util.concurrent.LinkedBlockingQueue;

/** An unbounded channel: offered values wait in order until taken. */
public final class ResultChannel {
    public final LinkedBlockingQueue<Object> values = new LinkedBlockingQueue<>();

    public boolean offer(Object value) {
        return values.offer(value);
    }

    /** The oldest value, or null when none waits. */
    public Object poll() {
        return values.poll();
    }
}
