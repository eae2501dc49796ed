package outcomes;

/** The outcome of checking a condition: ConditionMet or ConditionUnmet. */
public interface ConditionState {
}
