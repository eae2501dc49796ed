/*
 * Holds everything needed to run one full-screen ad inside its activity: the activity, its view
 * host, slot configuration, view settings, presenter, tracker and supporting holders. Each is a
 * final field set once in the constructor. It has no behavior of its own, and callers read the
 * fields directly.
 */
package fullscreen;

import com.five_corp.ad.AdActivity;
import com.google.android.gms.internal.ads.r50;

import ads.controller.AdPresenter;
import app.holder.MultiHolder;
import app.holder.PairHolder;
import settings.ViewSettings;
import slot.SlotConfig;
import tracking.Tracker;

/** Runs one full-screen ad in its activity with the view settings chosen at open time. */
public final class ActivityController {
    public final AdActivity activity;
    public final PairHolder clock;
    public final r50 listeners;
    public final ViewHost viewHost;
    public final SlotConfig slotConfig;
    public final ViewSettings settings;
    public final AdPresenter presenter;
    public final Tracker tracker;
    public final MultiHolder views;

    /**
     * Each argument is stored by reference as given, with no null checks.
     */
    public ActivityController(AdActivity activity, PairHolder clock, r50 listeners, ViewHost viewHost,
            SlotConfig slotConfig, ViewSettings settings, AdPresenter presenter, Tracker tracker, MultiHolder views) {
        this.activity = activity;
        this.clock = clock;
        this.listeners = listeners;
        this.viewHost = viewHost;
        this.slotConfig = slotConfig;
        this.settings = settings;
        this.presenter = presenter;
        this.tracker = tracker;
        this.views = views;
    }
}
