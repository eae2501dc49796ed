/*
 * Runs one of several small jobs as a Runnable, picked by kind, with count serving as the job's
 * integer argument and target as the object it acts on. Kind 0 polls until the app's process is no
 * longer in the foreground and then tells an AdViewHost to exit after a redirect; kind 1 calls
 * zm1.e with the app's package name and version code and resubmits itself with a higher count
 * while the result is missing or incomplete; kind 10 and any unlisted kind deliver initialization
 * callbacks; the remaining kinds pass count on to the target in kind-specific ways. The
 * kind-specific constructors fix kind, while the three-argument one takes any kind.
 */
package ads.controller;

import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.os.Looper;

import com.google.android.gms.internal.ads.dt1;
import com.google.android.gms.internal.ads.dy;
import com.google.android.gms.internal.ads.g90;
import com.google.android.gms.internal.ads.hu1;
import com.google.android.gms.internal.ads.jl;
import com.google.android.gms.internal.ads.ju1;
import com.google.android.gms.internal.ads.k01;
import com.google.android.gms.internal.ads.k81;
import com.google.android.gms.internal.ads.kx;
import com.google.android.gms.internal.ads.md0;
import com.google.android.gms.internal.ads.mx;
import com.google.android.gms.internal.ads.np0;
import com.google.android.gms.internal.ads.os1;
import com.google.android.gms.internal.ads.ps1;
import com.google.android.gms.internal.ads.qs1;
import com.google.android.gms.internal.ads.qx;
import com.google.android.gms.internal.ads.td1;
import com.google.android.gms.internal.ads.tf_2;
import com.google.android.gms.internal.ads.v21;
import com.google.android.gms.internal.ads.yd;
import com.google.android.gms.internal.ads.yn0;
import com.google.android.gms.internal.ads.zm1;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Future;

import ads.AdResponse;
import app.holder.Checks;
import callback.IntCallback;
import init.InitCallback;
import session.SessionHolder;

public final class ControllerTask implements Runnable {
    // Selects which of the tasks below this runnable performs.
    public final int kind;
    public final Object target;
    /**
     * Mutable because kind 0 counts its polls in it.
     */
    public int count;

    public ControllerTask(List list, int count, Throwable throwable) {
        // Kind 10 has no case of its own in run and is handled by the default branch.
        kind = 10;
        Checks.checkNotNull(list, "initCallbacks cannot be null");
        // The callbacks are copied, so later changes to the caller's list do not change which
        // callbacks run.
        target = new ArrayList<>(list);
        this.count = count;
    }

    public ControllerTask(dt1 target, int count, boolean flag) {
        kind = 7;
        this.target = target;
        this.count = count;
    }

    public ControllerTask(Object target, int count, int kind) {
        this.kind = kind;
        this.count = count;
        this.target = target;
    }

    public ControllerTask(AdViewHost adViewHost) {
        kind = 0;
        this.target = adViewHost;
        this.count = 0;
    }

    @Override
    public final void run() {
        int kind = this.kind;
        yd info = null;
        int index = 0;
        switch (kind) {
            case 0: {
                AdViewHost adViewHost = (AdViewHost) this.target;
                // Post-increment lets counts 0 through 25 pass, so at most 26 checks run, about 25
                // delays of 200 ms or five seconds; past that the task returns without calling
                // exitAfterRedirect.
                if (this.count++ <= 25L) {
                    boolean shouldShowWidget = false;

                    ActivityManager me = (ActivityManager) adViewHost.context.getSystemService(Context.ACTIVITY_SERVICE);
                    if (me != null) {
                        List<ActivityManager.RunningAppProcessInfo> procs = me.getRunningAppProcesses();
                        if (procs != null) {
                            String packageName = adViewHost.context.getPackageName();
                            for (ActivityManager.RunningAppProcessInfo proc : procs) {
                                // Importance 100 is ActivityManager's foreground importance, and
                                // the process name must equal the package name so only the app's
                                // main process counts.
                                if (proc.importance == 100 && proc.processName.equals(packageName)) {
                                    shouldShowWidget = true;
                                    break;
                                }
                            }
                        }
                    }

                    // Check again later while the app's process is still in the foreground.
                    if (shouldShowWidget) {
                        adViewHost.handler.postDelayed(this, 200L);
                        return;
                    }

                    // A failure while exiting is reported to the view host at the player's current
                    // position rather than thrown out of the handler.
                    try {
                        adViewHost.exitAfterRedirect();
                    } catch (Exception exception) {
                        SessionHolder cause = new SessionHolder(AdResponse.AD_CONTROLLER_POST_EXIT_AFTER_REDIRECTING,
                                null, exception, 15);
                        adViewHost.reportError(adViewHost.player.getCurrentPositionMs(), cause);
                    }
                }
                return;
            }
            case 1: {
                int delaySeconds = this.count;
                tf_2 source = (tf_2) this.target;
                // The delay equals the attempt number in seconds and blocks whichever thread runs
                // the task; the first run with count 0 does not wait.
                if (delaySeconds > 0) {
                    try {
                        Thread.sleep(delaySeconds * 1000);
                    } catch (InterruptedException e) {
                    }
                }
                try {
                    Context context = source.a;
                    PackageInfo packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
                    info = zm1.e(context, context.getPackageName(), Integer.toString(packageInfo.versionCode));
                } catch (Throwable e) {
                }
                tf_2 owner = (tf_2) this.target;
                owner.h = info;
                // Attempts stop at count 4: starting from 0, retries run with counts 1, 2, 3 and
                // 4, each sleeping that many seconds first, and the run with count 4 submits
                // nothing more.
                int attempt = this.count;
                // Retry a few times while the result is missing or incomplete.
                if (attempt < 4 && (info == null || !info.Z()
                        || info.u0().equals("0000000000000000000000000000000000000000000000000000000000000000")
                        || !info.y0() || !info.z0().z() || info.z0().A() == -2L)) {
                    int nextAttempt = attempt + 1;
                    if (owner.l) {
                        // The retry is submitted as a new kind-1 task with the next count instead
                        // of looping inside this run.
                        Future future = owner.b.submit(new ControllerTask(owner, nextAttempt, 1));
                        if (nextAttempt == 0) {
                            owner.i = future;
                        }
                    }
                }
                return;
            }
            case 2: {
                jl source = (jl) this.target;
                int navigations = this.count;
                md0 reporter = source.d;
                // The navigation count is reported only when a reporter is present; otherwise the
                // event is dropped.
                if (reporter != null) {
                    g90 event = reporter.a();
                    event.v("action", "cct_nav");
                    event.v("cct_navs", String.valueOf(navigations));
                    event.w();
                }
                return;
            }
            case 3: {
                kx source = (kx) this.target;
                int focusChange = this.count;
                source.b.onAudioFocusChange(focusChange);
                return;
            }
            case 4: {
                mx source = (mx) this.target;
                int visibility = this.count;
                qx view = source.q;
                // Visibility is forwarded only to a view that exists at run time.
                if (view != null) {
                    view.onWindowVisibilityChanged(visibility);
                }
                return;
            }
            case 5: {
                dy source = (dy) this.target;
                int visibility = this.count;
                qx view = source.g;
                if (view != null) {
                    view.onWindowVisibilityChanged(visibility);
                }
                return;
            }
            case 6: {
                ((k01) this.target).b(this.count + 1);
                return;
            }
            case 7: {
                dt1 player = (dt1) this.target;
                int rendererIndex = this.count;
                // The array read keeps no value, but a renderer index outside the array throws
                // before the event is sent.
                int ignoredValue = player.a[rendererIndex].a.b;
                ju1 collector = player.v;
                collector.g(collector.u(), 1033, new hu1(5));
                return;
            }
            case 8: {
                os1 source = (os1) this.target;
                int value = this.count;
                source.getClass();
                String ignoredTag = np0.a;
                qs1 owner = (qs1) source.c;
                ps1 event = new ps1(value);
                td1 dispatcher = owner.a.B;
                yn0 looperHandler = (yn0) dispatcher.c;
                // The argument passed to v21.M is whether this task runs on the looper of the
                // dispatcher's handler.
                v21.M(Looper.myLooper() == looperHandler.a.getLooper());
                dispatcher.a++;
                k81 task = new k81(24, dispatcher, event);
                yn0 handler = (yn0) dispatcher.b;
                // The task is posted only while the target handler's looper thread is alive;
                // dispatcher.z runs either way.
                if (handler.a.getLooper().getThread().isAlive()) {
                    handler.e(task);
                }
                Integer ignoredValue = (Integer) dispatcher.e;
                dispatcher.z(value);
                return;
            }
            case 9:
                ((IntCallback) this.target).onValue(this.count);
                return;
            default: {
                ArrayList callbacks = (ArrayList) this.target;
                int size = callbacks.size();
                // Only a count of 1 calls onInitialized; any other count just dereferences each
                // callback, which throws NullPointerException on a null entry.
                if (this.count != 1) {
                    for (; index < size; index++) {
                        ((InitCallback) callbacks.get(index)).getClass();
                    }
                } else {
                    for (; index < size; index++) {
                        ((InitCallback) callbacks.get(index)).onInitialized();
                    }
                }
                return;
            }
        }
    }
}
