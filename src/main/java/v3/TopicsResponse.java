package v3;

import java.util.List;

/** The topics of a GetTopics response: plain {@link #topics}, {@link #encryptedTopics}. */
public final class TopicsResponse {
    public final List<TopicEntry> topics;
    public final List<EncryptedTopicData> encryptedTopics;

    public TopicsResponse(List<TopicEntry> topics, List<EncryptedTopicData> encryptedTopics) {
        this.topics = topics;
        this.encryptedTopics = encryptedTopics;
    }
}
