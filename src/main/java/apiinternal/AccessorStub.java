package apiinternal;

import android.os.Binder;
import android.os.IBinder;

/** An in-process account accessor: its binder answers queryLocalInterface with itself. */
public class AccessorStub extends Binder implements AccountAccessor {
    public static final String DESCRIPTOR = "com.google.android.gms.common.internal.IAccountAccessor";
    public static int marker;

    public AccessorStub() {
        attachInterface(this, DESCRIPTOR);
    }

    @Override
    public IBinder asBinder() {
        return this;
    }
}
