package y9;

/** Parcel helpers of the blockstore binder interfaces; {@link #CLASS_LOADER} reads their Parcelables. */
public final class BlockstoreParcels {
    public static final ClassLoader CLASS_LOADER = BlockstoreParcels.class.getClassLoader();

    private BlockstoreParcels() {
    }
}
