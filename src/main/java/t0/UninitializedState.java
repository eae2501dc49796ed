package t0;

/** The state before anything was read; {@link #b} is the only instance. */
public final class UninitializedState extends StoreState {
    public static final UninitializedState b = new UninitializedState();

    private UninitializedState() {
        super(-1);
    }
}
