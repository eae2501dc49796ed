package beacon;

/** A configured beacon: its type, the URL it calls (scheduleKey) and the value sent with it (timeUnit). */
public final class Beacon {
    public final BeaconType type;
    public final String scheduleKey;
    public final String timeUnit;

    public Beacon(BeaconType type, String scheduleKey, String timeUnit) {
        this.type = type;
        this.scheduleKey = scheduleKey;
        this.timeUnit = timeUnit;
    }
}
