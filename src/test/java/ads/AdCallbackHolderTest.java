package ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import ads.controller.AdSlot;
import ads.controller.AdSlotImpl;
import ads.controller.AdSlotListener;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AdCallbackHolderTest {
    @Test
    public void loadedEventReachesTheSlotListenerOnTheMainLooper() {
        AdSlotImpl slot = new AdSlotImpl(RuntimeEnvironment.getApplication(), "slot-1");
        List<AdSlot> loaded = new ArrayList<>();
        slot.slotController.bannerRef.set(new AdSlotListener() {
            @Override
            public void onSlotLoaded(AdSlot s) {
                loaded.add(s);
            }

            @Override
            public void onSlotError(AdSlot s, int errorCode) {
            }
        });

        slot.slotController.onAdEvent();
        assertEquals(0, loaded.size());
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(1, loaded.size());
        assertSame(slot, loaded.get(0));
        assertEquals("slot-1", loaded.get(0).getSlotId());
    }
}
