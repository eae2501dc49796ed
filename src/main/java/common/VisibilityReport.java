package common;

import com.google.android.gms.internal.ads.mq;

import viewability.VisibleRatios;

/** A viewability report of one slot: its type, the visible ratios and the measurement. */
public final class VisibilityReport {
    public final String slotId;
    public final int type;
    public final VisibleRatios ratios;
    public final mq measurement;

    public VisibilityReport(String slotId, int type, VisibleRatios ratios, mq measurement) {
        this.slotId = slotId;
        this.type = type;
        this.ratios = ratios;
        this.measurement = measurement;
    }
}
