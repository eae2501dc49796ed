package adconfig;

import media.MediaSource;

/** A file an ad needs besides its main media: fetched from url, cached under key. Equal by key and url. */
public final class AuxiliaryResource extends MediaSource {
    public final String key;

    public AuxiliaryResource(String key, String url) {
        super(url);
        this.key = key;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof AuxiliaryResource)) {
            return false;
        }
        AuxiliaryResource other = (AuxiliaryResource) o;
        return key.equals(other.key) && String.valueOf(url).equals(String.valueOf(other.url));
    }

    @Override
    public int hashCode() {
        return key.hashCode();
    }
}
