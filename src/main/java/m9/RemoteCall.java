package m9;

/** A call to a remote service: runs against the connected client and completes the task source. */
public interface RemoteCall {
    void accept(Object client, Object task);
}
