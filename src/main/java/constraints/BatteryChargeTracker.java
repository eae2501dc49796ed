/*
 * Holds the battery-charge tracker's logging tag, built once by Logger.makeTag when the class
 * loads.
 */
package constraints;

import logging.Logger;

public abstract class BatteryChargeTracker {
    public static final String batteryChargeTag;

    static {
        batteryChargeTag = Logger.makeTag("BatteryChrgTracker");
    }
}
