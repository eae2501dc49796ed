/*
 * Carries the throwable of a failed operation; toString shows only its message, printing "null"
 * when there is none.
 */
package operation;

/** The operation failed with throwable. */
public final class FailureValue extends ResultHolder {
    public final Throwable throwable;

    public FailureValue(Throwable throwable) {
        this.throwable = throwable;
    }

    @Override
    public String toString() {
        return "FAILURE (" + throwable.getMessage() + ")";
    }
}
