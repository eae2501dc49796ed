// Stand-in for the Play Billing library's ProxyBillingActivityV2 (outside code that can't be had here).
package com.android.billingclient.api;

import android.app.Activity;
import android.os.ResultReceiver;

public final class ProxyBillingActivityV2 extends Activity {
    /** Told the outcome of the billing dialog; may be null. */
    public ResultReceiver x;
}
