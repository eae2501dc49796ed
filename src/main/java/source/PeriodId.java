package source;

import java.util.Objects;

/** Identifies a media period: the uid of its period and the sequence number of its window. */
public final class PeriodId {
    public final Object periodUid;
    public final long windowSequenceNumber;

    public PeriodId(Object periodUid, long windowSequenceNumber) {
        this.periodUid = periodUid;
        this.windowSequenceNumber = windowSequenceNumber;
    }

    /** This id with another period uid (this same object when the uid is equal). */
    public PeriodId copyWithPeriodUid(Object newPeriodUid) {
        return Objects.equals(periodUid, newPeriodUid) ? this : new PeriodId(newPeriodUid, windowSequenceNumber);
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof PeriodId && Objects.equals(((PeriodId) other).periodUid, periodUid)
                && ((PeriodId) other).windowSequenceNumber == windowSequenceNumber;
    }

    @Override
    public int hashCode() {
        return 31 * Objects.hashCode(periodUid) + Long.hashCode(windowSequenceNumber);
    }
}
