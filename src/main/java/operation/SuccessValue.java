/*
 * Stateless success marker, printed as SUCCESS; ResultHolder.SUCCESS holds an instance.
 */
package operation;

/** The operation succeeded. */
public final class SuccessValue extends ResultHolder {
    @Override
    public String toString() {
        return "SUCCESS";
    }
}
