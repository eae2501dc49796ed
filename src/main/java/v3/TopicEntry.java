package v3;

/** One topic: taxonomy version, model version and topic id. */
public final class TopicEntry {
    public final long a;
    public final long b;
    public final int c;

    public TopicEntry(long taxonomyVersion, long modelVersion, int topicId) {
        this.a = taxonomyVersion;
        this.b = modelVersion;
        this.c = topicId;
    }
}
