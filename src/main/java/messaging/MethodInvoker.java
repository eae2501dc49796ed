package messaging;

/** A method channel: invokes a method on the other side with arguments; the answer goes to callback (may be null). */
public interface MethodInvoker {
    void invoke(String method, Object arguments, Object callback);
}
