package y9;

/** Parcel helpers of the blockstore binder interfaces; {@link #a} reads their Parcelables. */
public final class BlockstoreParcels {
    public static final ClassLoader a = BlockstoreParcels.class.getClassLoader();

    private BlockstoreParcels() {
    }
}
