package viewability;

/** Visible ratios: minimum and maximum of the in-view and visible area, for main view and ad (mir, mvr, air, avr). */
public final class VisibleRatios {
    public final double mir;
    public final double mvr;
    public final double air;
    public final double avr;

    public VisibleRatios(double mir, double mvr, double air, double avr) {
        this.mir = mir;
        this.mvr = mvr;
        this.air = air;
        this.avr = avr;
    }
}
