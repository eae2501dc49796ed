// Stand-in for the Google Mobile Ads SDK's internal class kx (outside code that can't be had here).
package com.google.android.gms.internal.ads;

import android.media.AudioManager;

/** Audio focus holder; b receives the focus changes. */
public final class kx {
    public AudioManager.OnAudioFocusChangeListener b;
}
