package media;

/** Where media is fetched from. adconfig.AuxiliaryResource extends it, so it stays non-final. */
public class MediaSource {
    public final String url;

    public MediaSource(String url) {
        this.url = url;
    }
}
