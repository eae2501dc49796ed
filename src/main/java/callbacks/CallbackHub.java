package callbacks;

import java.util.HashMap;
import java.util.function.Consumer;

/**
 * Where answers and task listeners meet: {@link #reply} hands an encoded answer list to the sink,
 * and `listeners` holds the task listeners still waiting, keyed by listener.
 */
public final class CallbackHub {
    public final HashMap<Object, Object> listeners = new HashMap<>();
    public final Consumer<Object> sink;

    public CallbackHub(Consumer<Object> sink) {
        this.sink = sink;
    }

    public void reply(Object answer) {
        sink.accept(answer);
    }
}
