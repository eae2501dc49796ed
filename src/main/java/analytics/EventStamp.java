package analytics;

import source.PeriodId;

/** When an analytics event happened and for which media period (null when none). */
public final class EventStamp {
    public final long realtimeMs;
    public final PeriodId period;

    public EventStamp(long realtimeMs, PeriodId period) {
        this.realtimeMs = realtimeMs;
        this.period = period;
    }
}
