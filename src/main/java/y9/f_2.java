package y9;

import android.os.Binder;
import android.os.Parcel;

import ha.i;

/**
 * Binder the service answers a call on: the answer's status (0 success) and result complete the
 * task source {@link #b}; a failure status fails it.
 */
public final class f_2 extends Binder {
    public final int a;
    public final i b;

    public f_2(int kind, i source) {
        this.a = kind;
        this.b = source;
    }

    @Override
    protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) {
        int status = data.readInt();
        if (status == 0) {
            b.b(data.dataAvail() > 0 ? data.readValue(c_2.a) : null);
        } else {
            b.c(new IllegalStateException("Blockstore call failed with status " + status));
        }
        return true;
    }
}
