/*
 * Holds the storage-not-low tracker's logging tag, built once by Logger.makeTag when the class
 * loads.
 */
package constraints;

import logging.Logger;

public abstract class StorageNotLowTracker {
    public static final String storageNotLowTag;

    static {
        storageNotLowTag = Logger.makeTag("StorageNotLowTracker");
    }
}
