package extractor;

/** Pulls samples out of a media container. */
public interface MediaExtractor {
}
