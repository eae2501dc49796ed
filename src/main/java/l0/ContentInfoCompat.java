package l0;

import android.content.ClipData;
import android.view.ContentInfo;

/** Content being inserted: its clip, flags and source, and the platform ContentInfo it wraps. */
public interface ContentInfoCompat {
    ClipData getClip();

    int getFlags();

    int getSource();

    ContentInfo getWrapped();
}
