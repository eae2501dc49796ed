package report;

import androidx.datastore.preferences.protobuf.j_2;

import beacon.BeaconInfo;

import java.util.HashMap;

import slot.SlotConfig;

/** One event of an ad: its type, the session state, the playback time and a value. */
public final class BeaconReport {
    public final SlotConfig config;
    public final int type;
    public final j_2 state;
    public final long timestamp;
    public final double value;
    public boolean marked;
    public BeaconInfo beaconInfo;
    public HashMap parameters;

    public BeaconReport(SlotConfig config, int type, j_2 state, long timestamp, double value) {
        this.config = config;
        this.type = type;
        this.state = state;
        this.timestamp = timestamp;
        this.value = value;
    }
}
