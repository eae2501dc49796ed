// Stand-in for the Play Billing library's internal class s_2, its logging and result-intent helpers (outside code that can't be had here).
package com.google.android.gms.internal.play_billing;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import billing.PaymentResult;

public final class s_2 {
    private s_2() {
    }

    /** Logs a warning under the tag. */
    public static void h(String tag, String message) {
        Log.w(tag, message);
    }

    /**
     * The billing result a result intent carries: extra RESPONSE_CODE (absent means 0, OK) and
     * DEBUG_MESSAGE. A null intent, no extras or a non-integer code give 6 (ERROR).
     */
    public static PaymentResult e(Intent intent, String tag) {
        if (intent == null) {
            h(tag, "Got null intent!");
            return new PaymentResult(6, "An internal error occurred.");
        }
        Bundle extras = intent.getExtras();
        if (extras == null) {
            h(tag, "Unexpected null bundle received!");
            return new PaymentResult(6, "");
        }
        Object code = extras.get("RESPONSE_CODE");
        String message = extras.getString("DEBUG_MESSAGE", "");
        if (code == null) {
            return new PaymentResult(0, message);
        }
        if (!(code instanceof Integer)) {
            h(tag, "Unexpected type for bundle response code: " + code.getClass().getName());
            return new PaymentResult(6, message);
        }
        return new PaymentResult((Integer) code, message);
    }
}
