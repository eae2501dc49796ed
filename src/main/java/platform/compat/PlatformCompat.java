/*
 * Wraps single calls to newer Android platform APIs in static methods: window bar contrast, bitmap
 * and hardware-rendering helpers, audio builder settings, the force-dark opt-out and WebView
 * teardown. The class holds no state, and each method passes its arguments straight through.
 */
package platform.compat;

import android.graphics.Bitmap;
import android.graphics.HardwareRenderer;
import android.graphics.PixelFormat;
import android.graphics.RecordingCanvas;
import android.graphics.RenderNode;
import android.hardware.HardwareBuffer;
import android.media.AudioAttributes;
import android.media.AudioTrack;
import android.media.ImageReader;
import android.view.View;
import android.view.Window;

public abstract class PlatformCompat
{
    public static void enforceNavigationBarContrast(Window window) {
        window.setNavigationBarContrastEnforced(true);
    }

    public static Bitmap toBitmap(HardwareBuffer buffer) {
        // A null color space makes the wrapped bitmap use sRGB.
        return Bitmap.wrapHardwareBuffer(buffer, null);
    }

    public static HardwareRenderer.FrameRenderRequest waitForPresent(HardwareRenderer.FrameRenderRequest req) {
        // Returns the same request, so calls can be chained before syncAndDraw.
        return req.setWaitForPresent(true);
    }

    public static HardwareRenderer createHardwareRenderer() {
        return new HardwareRenderer();
    }

    public static RenderNode createBlurRenderNode() {
        return new RenderNode("BlurEffect");
    }

    public static ImageReader createImageReader(int width, int height) {
        // A maxImages of 1 allows only one image acquired at a time, in RGBA_8888. The usage flags
        // let the GPU both render into the buffers and sample from them.
        return ImageReader.newInstance(width, height,
                PixelFormat.RGBA_8888, 1, HardwareBuffer.USAGE_GPU_SAMPLED_IMAGE | HardwareBuffer.USAGE_GPU_COLOR_OUTPUT);
    }

    public static void noop() {}

    public static void muteHapticChannels(AudioAttributes.Builder builder) {
        builder.setHapticChannelsMuted(true);
    }

    public static void syncAndDraw(HardwareRenderer.FrameRenderRequest req) {
        req.syncAndDraw();
    }

    public static void drawBitmap(RecordingCanvas canvas, Bitmap bitmap) {
        canvas.drawBitmap(bitmap, 0f, 0f, null);
    }

    public static void setNodePosition(RenderNode node, int width, int height) {
        // setPosition takes left, top, right and bottom, so the node spans from the origin to
        // width by height.
        node.setPosition(0, 0, width, height);
    }

    public static void allowCapture(AudioAttributes.Builder builder) {
        // ALLOW_CAPTURE_BY_ALL lets any app capture this audio.
        builder.setAllowedCapturePolicy(AudioAttributes.ALLOW_CAPTURE_BY_ALL);
    }

    public static void reset() {}

    public static void disableOffload(AudioTrack.Builder builder) {
        // false keeps the track's playback from being offloaded.
        builder.setOffloadedPlayback(false);
    }

    public static void disallowForceDark(View view) {
        view.setForceDarkAllowed(false);
    }

    /** Destroys the WebView; callers post this to the main thread once it is off screen. */
    public static void applyTo(android.webkit.WebView webView) {
        webView.destroy();
    }

    public static void disableStatusBarContrast(Window window) {
        window.setStatusBarContrastEnforced(false);
    }
}
