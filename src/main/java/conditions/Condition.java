package conditions;

/** A constraint on a tracked value. */
public interface Condition {
    /** Whether the value breaks this condition. */
    boolean isViolatedBy(Object value);

    /** The stop reason reported while the condition is not met. */
    int reason();
}
