package y9;

import android.os.Binder;
import android.os.Parcel;

import ha.TaskCompletionSource;

/**
 * Binder the service answers a call on: the answer's status (0 success) and result complete the
 * task source {@link #taskSource}; a failure status fails it.
 */
public final class BlockstoreCallbackBinder extends Binder {
    public final int a;
    public final TaskCompletionSource taskSource;

    public BlockstoreCallbackBinder(int kind, TaskCompletionSource source) {
        this.a = kind;
        this.taskSource = source;
    }

    @Override
    protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) {
        int status = data.readInt();
        if (status == 0) {
            taskSource.setResult(data.dataAvail() > 0 ? data.readValue(BlockstoreParcels.CLASS_LOADER) : null);
        } else {
            taskSource.setException(new IllegalStateException("Blockstore call failed with status " + status));
        }
        return true;
    }
}
