package conditions;

import channels.ResultChannel;

/** A condition and the channel its outcomes are offered to. */
public final class TrackedCondition {
    public final Condition condition;
    public final ResultChannel channel;

    public TrackedCondition(Condition condition, ResultChannel channel) {
        this.condition = condition;
        this.channel = channel;
    }
}
