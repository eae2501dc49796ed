package outcomes;

/** The condition holds; one shared instance. */
public final class ConditionMet implements ConditionState {
    public static final ConditionMet INSTANCE = new ConditionMet();

    private ConditionMet() {
    }
}
