/*
 * Tests the base ConstraintTracker and the log tags of its tracker types. The first test fills a
 * tracker's listener list by hand, sets its state and runs the main looper. It shows that results
 * reach each listener only through the callback executor, and only when the state changes. The
 * second test pins each tracker type's tag.
 */
package constraints;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.os.Handler;
import android.os.Looper;
import channels.ResultChannel;
import conditions.Condition;
import conditions.TrackedCondition;
import java.util.*;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import outcomes.ConditionMet;
import outcomes.ConditionUnmet;

@RunWith(RobolectricTestRunner.class)
public class ConstraintTrackerTest {
    @Test
    public void changedStateIsOfferedToEachConditionOnTheCallbackExecutor() {
        // readState, startTracking and stopTracking do nothing here, so the state changes only
        // through setState. The TaskExecutor posts its callbacks to the main looper.
        var tracker = new ConstraintTracker(RuntimeEnvironment.getApplication(),
                new executor.TaskExecutor(new threading.CallbackExecutor(new Handler(Looper.getMainLooper())))) {
            public Object readState() {
                return null;
            }

            public void startTracking() {
            }

            public void stopTracking() {
            }
        };
        // Only Boolean.TRUE counts as met. Any other value, null included, gives ConditionUnmet
        // with reason 7.
        var charging = new Condition() {
            public boolean isViolatedBy(Object value) {
                return !Boolean.TRUE.equals(value);
            }

            public int reason() {
                return 7;
            }
        };
        var channel = new ResultChannel();
        // The same condition and channel are added twice, and each entry receives every result.
        tracker.listeners.add(new TrackedCondition(charging, channel));
        tracker.listeners.add(new TrackedCondition(charging, channel));
        tracker.setState(true);
        // Setting an equal state again adds nothing: after idling, only one met result arrives per
        // listener.
        tracker.setState(true);
        // Nothing has arrived yet because delivery is posted to the main looper, which has not
        // run.
        assertNull(channel.poll());
        shadowOf(Looper.getMainLooper()).idle();
        tracker.setState(false);
        shadowOf(Looper.getMainLooper()).idle();
        // Results arrive in state order, once for each of the two listeners.
        assertEquals(List.of(ConditionMet.INSTANCE, ConditionMet.INSTANCE, new ConditionUnmet(7), new ConditionUnmet(7)),
                new ArrayList<>(channel.values));
    }

    @Test
    public void trackerTagsAreBuiltThroughMakeTag() {
        // Every tag starts with WM-. Three of them, including the broadcast-receiver tag that ends
        // in Trc, are exactly 23 characters long.
        assertEquals(List.of("WM-BatteryChrgTracker", "WM-BatteryNotLowTracker", "WM-BrdcstRcvrCnstrntTrc",
                        "WM-ConstraintTracker", "WM-NetworkStateTracker", "WM-StorageNotLowTracker"),
                List.of(BatteryChargeTracker.batteryChargeTag, BatteryNotLowTracker.batteryNotLowTag,
                        BroadcastReceiverConstraintTracker.broadcastReceiverTag, ConstraintTrackerTag.constraintTrackerTag,
                        NetworkStateTracker.networkStateTag, StorageNotLowTracker.storageNotLowTag));
    }
}
