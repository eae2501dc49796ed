package t0;

/** State holding read data at a version. */
public final class DataState extends StoreState {
    public final Object value;

    public DataState(Object value, int version) {
        super(version);
        this.value = value;
    }
}
