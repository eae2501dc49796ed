/*
 * Pairs a queued item and its callback with the earliest time it may run (0 means due at once) and
 * the number of retries already scheduled for it.
 */
package app.reporting;

import androidx.datastore.preferences.protobuf.i;

import callbacks.NativeAdHandle;

public final class QueueEntry {
    public final i item;
    public final NativeAdHandle callback;
    public long deadline;
    public int retryCount;

    public QueueEntry(i item, NativeAdHandle callback) {
        this.item = item;
        this.callback = callback;
        this.deadline = 0L;
        this.retryCount = 0;
    }
}
