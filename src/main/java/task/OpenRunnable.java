package task;

import android.app.Activity;

import ads.controller.AdPresenter;

/** Kind 1 opens a full-screen presenter: its container becomes the activity's content and the ad is shown. */
public final class OpenRunnable implements Runnable {
    public final AdPresenter presenter;
    public final int kind;

    public OpenRunnable(AdPresenter presenter, int kind) {
        this.presenter = presenter;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 1) {
            ((Activity) presenter.context).setContentView(presenter.container);
            if (presenter.controller != null) {
                presenter.controller.show();
            }
        }
    }
}
