package concurrent;

/** Run state of a sequenced task. */
public enum TaskState {
    NOT_RUN,
    CANCELLED,
    STARTED
}
