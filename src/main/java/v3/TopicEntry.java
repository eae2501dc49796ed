package v3;

/** One topic: taxonomy version, model version and topic id. */
public final class TopicEntry {
    public final long taxonomyVersion;
    public final long modelVersion;
    public final int topicId;

    public TopicEntry(long taxonomyVersion, long modelVersion, int topicId) {
        this.taxonomyVersion = taxonomyVersion;
        this.modelVersion = modelVersion;
        this.topicId = topicId;
    }
}
