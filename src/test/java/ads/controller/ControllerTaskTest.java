package ads.controller;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.content.Context;
import android.os.*;
import android.widget.FrameLayout;
import com.google.android.gms.internal.ads.*;
import java.time.Duration;
import java.util.*;
import java.util.concurrent.*;
import org.junit.Test;

public class ControllerTaskTest extends ads.mediation.MediationFixture {
    AdViewHost host(FrameLayout container) {
        return new AdViewHost(context, null, container, new ads.AdCallbackHolder(null, null), null,
                new slot.SlotConfig(null, null, null, null), new uz(), null);
    }

    void inFront(boolean front) {
        ActivityManager.RunningAppProcessInfo app = new ActivityManager.RunningAppProcessInfo();
        app.processName = context.getPackageName();
        app.importance = front ? 100 : 400;
        shadowOf((ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE)).setProcesses(List.of(app));
    }

    @Test
    public void pollsWhileInFrontThenExitsAfterTheRedirect() {
        AdViewHost host = host(new FrameLayout(context)), failing = host(new FrameLayout(context) {
            @Override
            public void removeAllViews() {
                throw new IllegalStateException();
            }
        });
        inFront(true);
        host.handlePrimaryClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(LoadState.LOADED, host.state);
        inFront(false);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        failing.player.positionMs = 15;
        new ControllerTask(failing).run();
        ij0 error = failing.eventLogger.errors.get(0);
        assertEquals(List.of(LoadState.CLOSED, LoadState.ERROR, 15L, ads.AdResponse.AD_CONTROLLER_POST_EXIT_AFTER_REDIRECTING),
                List.of(host.state, failing.state, error.a, ((session.SessionHolder) error.d).value));
    }

    @Test
    public void retriesReadingAdInfoUpToFourAttempts() throws Exception {
        ThreadPoolExecutor pool = new ThreadPoolExecutor(1, 1, 0, TimeUnit.SECONDS, new LinkedBlockingQueue<>()) {
            @Override
            protected void beforeExecute(Thread worker, Runnable r) {
                worker.interrupt();
            }
        };
        tf_2 owner = new tf_2(context, pool);
        new ControllerTask(owner, 0, 1).run();
        owner.l = true;
        new ControllerTask(owner, 0, 1).run();
        for (int i = 0; i < 500 && pool.getCompletedTaskCount() < 4; i++) Thread.sleep(10);
        Thread.sleep(50);
        assertEquals(4, pool.getTaskCount());
    }

    @Test
    public void forwardsItsValue() {
        jl tab = new jl();
        new ControllerTask(tab, 3, 2).run();
        tab.d = new md0();
        new ControllerTask(tab, 3, 2).run();
        assertEquals(List.of(Map.of("action", "cct_nav", "cct_navs", "3")), tab.d.events);

        kx audio = new kx();
        mx overlay = new mx();
        dy web = new dy();
        k01 next = new k01();
        int[] got = new int[2];
        audio.b = change -> got[0] = change;
        new ControllerTask(overlay, 0, 4).run();
        overlay.q = new qx(context);
        web.g = new qx(context);
        for (Object target : new Object[] {audio, overlay, web, next}) {
            new ControllerTask(target, 4, target == audio ? 3 : target == overlay ? 4 : target == web ? 5 : 6).run();
        }
        new ControllerTask((callback.IntCallback) v -> got[1] = v, 9, 9).run();
        ju1 analytics = new ju1();
        new ControllerTask(new dt1(new dt1.Slot[] {new dt1.Slot(new dt1.Info(2))}, analytics), 0, false).run();
        assertArrayEquals(new int[] {4, 4, 4, 5, 9, 1033, 5}, new int[] {got[0], overlay.q.a, web.g.a, next.a, got[1],
                (int) analytics.events.get(0)[1], ((hu1) analytics.events.get(0)[2]).a});
    }

    @Test
    public void countsAndPostsWhileTheLooperThreadLives() throws Exception {
        td1 dispatcher = new td1();
        dispatcher.b = dispatcher.c = new yn0(new Handler(Looper.getMainLooper()));
        os1 listener = new os1(new qs1(new qs1.Inner(dispatcher)));
        new ControllerTask(listener, 4, 8).run();
        assertEquals(1, dispatcher.a);
        shadowOf(Looper.getMainLooper()).idle();
        HandlerThread dead = new HandlerThread("dead");
        dead.start();
        dispatcher.b = new yn0(new Handler(dead.getLooper()));
        dead.quit();
        dead.join();
        new ControllerTask(listener, 5, 8).run();
        assertEquals(List.of(1, 5, 1, 4), List.of(dispatcher.a, dispatcher.e, dispatcher.events.size(), ((ps1) dispatcher.events.get(0)).a));
        dispatcher.c = dispatcher.b;
        assertThrows(IllegalStateException.class, () -> new ControllerTask(listener, 6, 8).run());
    }

    @Test
    public void tellsEachInitCallbackOnce() {
        List<Object> told = new ArrayList<>();
        List<init.InitCallback> callbacks = new ArrayList<>(List.of(() -> told.add(1), () -> told.add(2)));
        ControllerTask once = new ControllerTask(callbacks, 1, null), other = new ControllerTask(callbacks, 0, null);
        callbacks.add(() -> told.add(3));
        other.run();
        once.run();
        assertEquals(List.of(1, 2), told);
        assertEquals("initCallbacks cannot be null",
                assertThrows(NullPointerException.class, () -> new ControllerTask(null, 1, null)).getMessage());
    }
}
