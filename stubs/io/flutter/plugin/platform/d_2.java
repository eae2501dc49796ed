// Stand-in for Flutter's PlatformPlugin system-UI listener, obfuscated d_2 (outside code that can't be had here).
package io.flutter.plugin.platform;

import android.view.View;

import ads.TaskRunnable;

/** Reports each system-UI visibility change of view, posted on the view, to plug-in b's channel. */
public final class d_2 implements View.OnSystemUiVisibilityChangeListener {
    public final PlatformPlugin b;
    public final View view;

    public d_2(PlatformPlugin b, View view) {
        this.b = b;
        this.view = view;
    }

    @Override
    public void onSystemUiVisibilityChange(int visibility) {
        view.post(new TaskRunnable(this, visibility, 1));
    }
}
