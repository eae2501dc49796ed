package v3;

import java.util.List;

/** The topics of a GetTopics response: plain topics {@link #a}, encrypted ones {@link #b}. */
public final class TopicsResponse {
    public final List<TopicEntry> a;
    public final List<EncryptedTopicData> b;

    public TopicsResponse(List<TopicEntry> topics, List<EncryptedTopicData> encryptedTopics) {
        this.a = topics;
        this.b = encryptedTopics;
    }
}
