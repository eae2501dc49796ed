/*
 * Calls each PlatformCompat wrapper on a real Robolectric object and checks the platform state the
 * call changes. The areas are window contrast, force dark, WebView teardown, audio attributes,
 * track offload, an image reader, a render node's bounds and a render request. The last three
 * calls only have to complete without throwing.
 */
package platform.compat;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.*;
import android.hardware.HardwareBuffer;
import android.media.AudioAttributes;
import android.media.AudioTrack;
import android.view.View;
import android.webkit.WebView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class PlatformCompatTest {
    @Test
    public void eachWrapperMakesItsPlatformCall() {
        // The set-up activity supplies the window and the context for the views.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        var window = activity.getWindow();
        PlatformCompat.enforceNavigationBarContrast(window);
        PlatformCompat.disableStatusBarContrast(window);
        // One wrapper turns navigation-bar contrast on and another turns status-bar contrast off.
        assertTrue(window.isNavigationBarContrastEnforced() && !window.isStatusBarContrastEnforced());
        View view = new View(activity);
        PlatformCompat.disallowForceDark(view);
        assertFalse(view.isForceDarkAllowed());
        WebView webView = new WebView(activity);
        PlatformCompat.applyTo(webView);
        // applyTo ends with the WebView destroyed.
        assertTrue(shadowOf(webView).wasDestroyCalled());

        var attributes = new AudioAttributes.Builder();
        PlatformCompat.muteHapticChannels(attributes);
        // Both wrappers act on one builder, and a later build reflects both settings.
        PlatformCompat.allowCapture(attributes);
        assertTrue(attributes.build().areHapticChannelsMuted());
        assertEquals(AudioAttributes.ALLOW_CAPTURE_BY_ALL, attributes.build().getAllowedCapturePolicy());
        var track = new AudioTrack.Builder();
        // mOffload is forced true first, so reading false afterwards shows the wrapper cleared it.
        ReflectionHelpers.setField(track, "mOffload", true);
        PlatformCompat.disableOffload(track);
        assertFalse(ReflectionHelpers.<Boolean>getField(track, "mOffload"));

        var reader = PlatformCompat.createImageReader(64, 32);
        // A 64 by 32 reader holding at most one image, in RGBA_8888, with usage for GPU sampling
        // and GPU colour output.
        assertEquals("64x32 1 " + PixelFormat.RGBA_8888 + " " + (HardwareBuffer.USAGE_GPU_SAMPLED_IMAGE
                | HardwareBuffer.USAGE_GPU_COLOR_OUTPUT), reader.getWidth() + "x" + reader.getHeight() + " "
                + reader.getMaxImages() + " " + reader.getImageFormat() + " " + reader.getUsage());
        RenderNode node = PlatformCompat.createBlurRenderNode();
        PlatformCompat.setNodePosition(node, 40, 20);
        // Position 40, 20 leaves the left edge at 0 and makes 40 the right edge and 20 the bottom
        // edge.
        assertEquals("0 40 20", node.getLeft() + " " + node.getRight() + " " + node.getBottom());
        var request = PlatformCompat.createHardwareRenderer().createRenderRequest();
        // waitForPresent returns the same request it was given, with its mWaitForPresent field set
        // to true.
        assertSame(request, PlatformCompat.waitForPresent(request));
        assertTrue(ReflectionHelpers.<Boolean>getField(request, "mWaitForPresent"));
        // Legacy graphics records no bitmap draws and wraps no hardware buffers: these must not throw.
        PlatformCompat.syncAndDraw(request);
        PlatformCompat.drawBitmap(node.beginRecording(), Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888));
        node.endRecording();
        PlatformCompat.toBitmap(HardwareBuffer.create(4, 2, HardwareBuffer.RGBA_8888, 1, HardwareBuffer.USAGE_GPU_SAMPLED_IMAGE));
    }
}
