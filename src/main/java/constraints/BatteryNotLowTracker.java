/*
 * Holds the battery-not-low tracker's logging tag, built once by Logger.makeTag when the class
 * loads.
 */
package constraints;

import logging.Logger;

public abstract class BatteryNotLowTracker {
    public static final String batteryNotLowTag;

    static {
        batteryNotLowTag = Logger.makeTag("BatteryNotLowTracker");
    }
}
