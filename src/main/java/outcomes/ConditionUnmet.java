package outcomes;

/** The condition does not hold, for the given reason. */
public final class ConditionUnmet implements ConditionState {
    public final int reason;

    public ConditionUnmet(int reason) {
        this.reason = reason;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof ConditionUnmet && ((ConditionUnmet) o).reason == reason;
    }

    @Override
    public int hashCode() {
        return reason;
    }
}
