package analytics;

/** Tracks the media period currently playing (a source.PeriodId, or null). */
public final class PeriodQueue {
    public volatile Object currentPeriod;
}
