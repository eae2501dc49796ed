package channel;

import functions.ValueConsumer;

import java.util.function.BiFunction;

/** A plug-in's method channel to the Dart side, named name; engine takes (method, arguments) and gives the reply. */
public final class PluginChannel {
    public final String name;
    public final BiFunction<String, Object, Object> engine;

    public PluginChannel(String name, BiFunction<String, Object, Object> engine) {
        this.name = name;
        this.engine = engine;
    }

    /** Sends the call; a ValueConsumer result gets the reply, a null result waits for none. */
    public void invoke(String method, Object arguments, Object result) {
        Object reply = engine.apply(method, arguments);
        if (result instanceof ValueConsumer) {
            ((ValueConsumer) result).accept(reply);
        }
    }
}
