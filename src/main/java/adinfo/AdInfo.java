package adinfo;

/** Details of an ad response; identifier may be null. */
public final class AdInfo {
    public final String identifier;

    public AdInfo(String identifier) {
        this.identifier = identifier;
    }
}
