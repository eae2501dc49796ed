package operation;

/** An operation's outcome. */
public abstract class ResultHolder {
    public static final SuccessValue SUCCESS = new SuccessValue();
}
