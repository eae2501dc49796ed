package apiinternal;

import android.os.IInterface;

/** Gives access to the signed-in account (IAccountAccessor). */
public interface AccountAccessor extends IInterface {
}
