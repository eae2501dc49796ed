package y9;

/** Parcel helpers of the blockstore binder interfaces; {@link #a} reads their Parcelables. */
public final class c_2 {
    public static final ClassLoader a = c_2.class.getClassLoader();

    private c_2() {
    }
}
