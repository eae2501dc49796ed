// Stand-in for the FiveAd SDK's ad report dialog activity (outside code that can't be had here).
package com.five_corp.ad;

import android.app.Activity;

/** The activity that lets a user report an ad. */
public class AdReportDialogActivity extends Activity {
    /** The system UI flags the dialog keeps applied (immersive full screen). */
    public static int z = 2822;
}
