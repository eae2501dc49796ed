package v3;

import java.util.List;

/** The topics of a GetTopics response: plain topics {@link #a}, encrypted ones {@link #b}. */
public final class d_2 {
    public final List<e_2> a;
    public final List<a_2> b;

    public d_2(List<e_2> topics, List<a_2> encryptedTopics) {
        this.a = topics;
        this.b = encryptedTopics;
    }
}
