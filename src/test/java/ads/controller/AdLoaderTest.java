/*
 * Builds AdLoader, AdSlotImpl and AdPresenter both from a bare slot id and from a loaded slot
 * config. For each, it checks the slot id, the load state, the controller or view created, and the
 * listener lists registered. A slot id alone gives an unloaded object with no controller, while a
 * config gives a loaded one bound to that config. Without an SDK environment, only AdSlotImpl can
 * still be built.
 */
package ads.controller;

import static org.junit.Assert.*;

import ads.SlotFixture;
import android.content.Context;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import slot.SlotConfig;

/** AdLoader, AdSlotImpl and AdPresenter built from a slot id or from a loaded config. */
@RunWith(RobolectricTestRunner.class)
public class AdLoaderTest {
    private final Context ctx = RuntimeEnvironment.getApplication();

    @Test
    public void slotsStartUnloadedFromAnIdAndLoadedFromAConfig() {
        SlotFixture.sdk();
        AdLoader loader = new AdLoader(ctx, "a");
        AdSlotImpl impl = new AdSlotImpl(ctx, "b");
        AdPresenter presenter = new AdPresenter(ctx, "c");
        assertEquals("a b c", loader.getSlotId() + " " + impl.getSlotId() + " " + presenter.getSlotId());
        // Each loader built from an id gets its own load id.
        assertNotEquals(new AdLoader(ctx, "a").slot.loadId, loader.slot.loadId);
        assertEquals("NOT_LOADED NOT_LOADED NOT_LOADED", loader.state + " " + impl.loadState + " " + presenter.state);
        assertTrue(loader.controller == null && impl.adView == null && presenter.controller == null);
        // The loader's session and its listener land in separate lists, g and h.
        assertEquals(List.of(loader.session), loader.listeners.g);
        assertEquals(List.of(loader.listener), loader.listeners.h);
        assertEquals(List.of(impl.slotController), impl.listenerList.f);
        assertEquals(List.of(presenter.session), presenter.listeners.f);

        SlotConfig config = SlotFixture.config("d", null);
        loader = new AdLoader(ctx, AdSdk.instance(), config);
        impl = new AdSlotImpl(ctx, AdSdk.instance(), config);
        presenter = new AdPresenter(ctx, AdSdk.instance(), config);
        // A loader built from a config uses the config's request object itself as its slot.
        assertSame(config.requestHolder.request, loader.slot);
        assertEquals("d d d", loader.getSlotId() + " " + impl.getSlotId() + " " + presenter.getSlotId());
        assertEquals("LOADED LOADED LOADED", loader.state + " " + impl.loadState + " " + presenter.state);
        assertSame(config, loader.controller.slotConfig);
        assertSame(config, impl.adView.slotConfig);
        assertSame(presenter.container, presenter.controller.container);
    }

    @Test
    public void loaderAndPresenterFailWithoutAnSdkEnvironment() {
        // Initialising with nulls leaves no environment, so the loader and presenter constructors
        // throw while AdSlotImpl does not.
        AdSdk.initialize(null, null);
        assertThrows(NullPointerException.class, () -> new AdLoader(ctx, "a"));
        assertThrows(NullPointerException.class, () -> new AdPresenter(ctx, "a"));
        assertEquals("a", new AdSlotImpl(ctx, "a").getSlotId());
    }
}
