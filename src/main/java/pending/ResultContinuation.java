package pending;

/** Runs after a task finishes and gives the next step's result. */
public interface ResultContinuation {
    Object then(PendingResult task);
}
