package app.tasks;

import java.util.List;

/** Receives the results of a named request. */
public interface ResultTarget {
    void deliver(String name, List results);
}
