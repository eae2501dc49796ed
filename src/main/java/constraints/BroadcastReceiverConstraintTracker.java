/*
 * Holds the broadcast-receiver constraint tracker's logging tag, built once by Logger.makeTag when
 * the class loads.
 */
package constraints;

import logging.Logger;

public abstract class BroadcastReceiverConstraintTracker {
    public static final String broadcastReceiverTag;

    static {
        broadcastReceiverTag = Logger.makeTag("BrdcstRcvrCnstrntTrckr");
    }
}
