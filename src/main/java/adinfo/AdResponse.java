package adinfo;

/** An ad server response; `info` (may be null) carries the response's details. */
public final class AdResponse {
    public final AdInfo info;

    public AdResponse(AdInfo info) {
        this.info = info;
    }
}
