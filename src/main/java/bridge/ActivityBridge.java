package bridge;

/** Links a component to its activity; state takes back what was saved. */
public final class ActivityBridge {
    public final SavedState state = new SavedState();
}
