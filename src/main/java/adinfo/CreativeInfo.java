package adinfo;

/** Which ad, ad version and creative an ad handler shows. */
public final class CreativeInfo {
    public final long adId;
    public final int adVersion;
    public final long creativeId;

    public CreativeInfo(long adId, int adVersion, long creativeId) {
        this.adId = adId;
        this.adVersion = adVersion;
        this.creativeId = creativeId;
    }
}
