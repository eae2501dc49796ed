package v3;

/** One topic: taxonomy version, model version and topic id. */
public final class e_2 {
    public final long a;
    public final long b;
    public final int c;

    public e_2(long taxonomyVersion, long modelVersion, int topicId) {
        this.a = taxonomyVersion;
        this.b = modelVersion;
        this.c = topicId;
    }
}
