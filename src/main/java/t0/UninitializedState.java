package t0;

/** The state before anything was read; {@link #INSTANCE} is the only instance. */
public final class UninitializedState extends StoreState {
    public static final UninitializedState INSTANCE = new UninitializedState();

    private UninitializedState() {
        super(-1);
    }
}
