/*
 * Holds the constraint tracker's logging tag, built once by Logger.makeTag when the class loads.
 */
package constraints;

import logging.Logger;

public abstract class ConstraintTrackerTag {
    public static final String constraintTrackerTag;

    static {
        constraintTrackerTag = Logger.makeTag("ConstraintTracker");
    }
}
