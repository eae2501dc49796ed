// Stand-in for the FiveAd SDK's full-screen ad activity (outside code that can't be had here).
package com.five_corp.ad;

import android.app.Activity;

/** The activity a full-screen ad is shown in. */
public class AdActivity extends Activity {
}
