/*
 * Robolectric tests that build a ControllerTask from a target object and one or two ints or a
 * flag, run it, and then check by asserts what the run left behind. Shared state comes from
 * MediationFixture: context is the application, and out collects the values that fakes and
 * callbacks record. Some tests run a task before a field is set and then again after, so the
 * asserted lists show only the effects of the later runs.
 */
package ads.controller;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.os.*;
import android.widget.FrameLayout;
import com.google.android.gms.internal.ads.*;
import java.time.Duration;
import java.util.*;
import java.util.concurrent.ExecutorService;
import org.junit.Test;

public class ControllerTaskTest extends ads.mediation.MediationFixture {
    @Test
    public void pollsWhileInFrontThenExitsAfterTheRedirect() {
        AdViewHost host = new AdViewHost(context, null, new FrameLayout(context) {
            @Override
            public void removeAllViews() {
                throw new IllegalStateException();
            }
        }, new ads.AdCallbackHolder(null, null), null, new slot.SlotConfig(null, null, null, null), new uz(), null);
        // The shadow ActivityManager reports one process for this package. Its importance starts
        // at 100 and is raised to 400 further down while the host is playing.
        ActivityManager.RunningAppProcessInfo app = new ActivityManager.RunningAppProcessInfo(context.getPackageName(), 1, null);
        app.importance = 100;
        shadowOf(context.getSystemService(ActivityManager.class)).setProcesses(List.of(app));
        host.handlePrimaryClick();
        // After one second of main-looper time, with the process at importance 100, the host has
        // reached LOADED.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(LoadState.LOADED, host.state);
        // With importance at 400 and the player at 15 ms, another 200 ms is enough for the host to
        // end in ERROR. It logs one error whose a is 15 and whose d holds the
        // post-exit-after-redirect response.
        app.importance = 400;
        host.player.positionMs = 15;
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        ij0 error = host.eventLogger.errors.get(0);
        assertEquals(List.of(LoadState.ERROR, 15L, ads.AdResponse.AD_CONTROLLER_POST_EXIT_AFTER_REDIRECTING),
                List.of(host.state, error.a, ((session.SessionHolder) error.d).value));
    }

    @Test
    public void retriesReadingAdInfoUpToFourAttempts() {
        // The fake executor records each submitted Runnable, sets the current thread's interrupt
        // flag and runs the Runnable inline. Every attempt therefore happens inside run() and is
        // counted in out.
        tf_2 owner = new tf_2(context, fake(ExecutorService.class, (p, m, a) -> {
            out.add(a[0]);
            Thread.currentThread().interrupt();
            ((Runnable) a[0]).run();
            return null;
        }));
        owner.l = true;
        new ControllerTask(owner, 0, 1).run();
        // Four submissions show that reading was tried four times in all.
        assertEquals(4, out.size());
    }

    @Test
    public void forwardsItsValue() {
        jl tab = new jl();
        // This first run comes before tab.d is set. The single event asserted below comes from the
        // second run, with the int 3 sent as the string under cct_navs.
        new ControllerTask(tab, 3, 2).run();
        tab.d = new md0();
        new ControllerTask(tab, 3, 2).run();
        assertEquals(List.of(Map.of("action", "cct_nav", "cct_navs", "3")), tab.d.events);

        kx audio = new kx();
        mx overlay = new mx();
        dy web = new dy();
        k01 next = new k01();
        audio.b = out::add;
        // overlay is run once before its q exists and is given q below. kind goes from 3 to 6 in
        // the loop, one value per target.
        new ControllerTask(overlay, 0, 4).run();
        overlay.q = new qx(context);
        web.g = new qx(context);
        int kind = 3;
        for (Object target : new Object[] {audio, overlay, web, next}) {
            new ControllerTask(target, 4, kind++).run();
        }
        // An IntCallback target is called with 9, which lands in out after the 4 from audio.
        new ControllerTask((callback.IntCallback) out::add, 9, 9).run();
        ju1 analytics = new ju1();
        new ControllerTask(new dt1(new dt1.Slot[] {new dt1.Slot(new dt1.Info(2))}, analytics), 0, false).run();
        // Each of the four looped runs passed 4. That value shows up in audio's sink and in the a
        // fields of overlay's and web's q, while next.a holds 5.
        assertEquals(List.of(4, 4, 4, 5, 9, 1033, 5), List.of(out.get(0), overlay.q.a, web.g.a, next.a, out.get(1),
                analytics.events.get(0)[1], ((hu1) analytics.events.get(0)[2]).a));
    }

    @Test
    public void countsAndPostsWhileTheLooperThreadLives() throws Exception {
        td1 dispatcher = new td1();
        dispatcher.b = dispatcher.c = new yn0(new Handler(Looper.getMainLooper()));
        os1 listener = new os1(new qs1(new qs1.Inner(dispatcher)));
        // The first run posts through the main-looper handler, and idle() delivers it.
        new ControllerTask(listener, 4, 8).run();
        shadowOf(Looper.getMainLooper()).idle();
        // A HandlerThread that has been started, quit and joined leaves a looper whose thread is
        // no longer alive. That looper becomes dispatcher.b before the second run.
        HandlerThread dead = new HandlerThread("dead");
        dead.start();
        dispatcher.b = new yn0(new Handler(dead.getLooper()));
        dead.quit();
        dead.join();
        new ControllerTask(listener, 5, 8).run();
        // Only the first run's event, with a = 4, is recorded. The second run leaves 5 in e, and a
        // ends at 1.
        assertEquals(List.of(1, 5, 1, 4), List.of(dispatcher.a, dispatcher.e, dispatcher.events.size(), ((ps1) dispatcher.events.get(0)).a));
    }

    @Test
    public void tellsEachInitCallbackOnce() {
        List<init.InitCallback> callbacks = new ArrayList<>(List.of(() -> out.add(1), () -> out.add(2)));
        ControllerTask once = new ControllerTask(callbacks, 1, null), other = new ControllerTask(callbacks, 0, null);
        // This callback is added after both tasks are built.
        callbacks.add(() -> out.add(3));
        other.run();
        once.run();
        // Only the first two callbacks answered, each once, although the list held three when the
        // tasks ran.
        assertEquals(List.of(1, 2), out);
        // A null list is refused at construction with this message.
        assertEquals("initCallbacks cannot be null",
                assertThrows(NullPointerException.class, () -> new ControllerTask(null, 1, null)).getMessage());
    }
}
