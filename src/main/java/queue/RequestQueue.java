package queue;

/** The queue ad load requests wait in. */
public interface RequestQueue {
}
