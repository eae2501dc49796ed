/*
 * Drives TaskRunnable with three task codes. Code 1 forwards a system UI change to the platform
 * channel, code 2 applies an audio focus change to a focus controller and its player, and code 3
 * runs a ranged download. Each test builds the target object, runs the runnable on the test thread
 * and checks the state it leaves behind.
 */
package ads;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.os.Handler;
import android.os.Looper;
import audio.FocusController;
import audio.FocusListener;
import audio.PlaybackEngine;
import com.sun.net.httpserver.HttpServer;
import download.RangeDownloader;
import io.flutter.plugin.platform.PlatformPlugin;
import io.flutter.plugin.platform.d_2;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import uichannel.SystemUiChannel;

@RunWith(RobolectricTestRunner.class)
public class TaskRunnableTest {
    @Test
    public void systemUiChangesByBit4AndEachFocusChangeSetsTheFocusStateAndPlayer() {
        List<String> got = new ArrayList<>();
        d_2 listener = new d_2(new PlatformPlugin(new SystemUiChannel((method, args, cb) -> got.add(method + args))), null);
        // The value 2 has bit 4 clear and sends true; 6 has it set and sends false.
        new TaskRunnable(listener, 2, 1).run();
        new TaskRunnable(listener, 6, 1).run();
        // Each change gets a fresh player that is already playing, so each result row reflects
        // that change alone.
        for (int change : new int[] {1, -1, -2, -3, 7}) {
            PlaybackEngine player = new PlaybackEngine();
            player.playWhenReady = true;
            FocusController controller = new FocusController(null, new FocusListener(player));
            new TaskRunnable(controller.changeHandler, change, 2).run();
            // Each row holds focus state, play-when-ready, suppressed and change reason. Gain (1)
            // gives "2 true false 1", and loss (-1) stops playback with reason 2. Transient loss
            // (-2) suppresses, ducking (-3) sets state 4 with reason 0, and the unknown 7 resets
            // the state to 0 and logs.
            got.add(controller.focusState + " " + player.playWhenReady + " " + player.suppressed + " " + player.changeReason);
        }
        assertEquals("[SystemChrome.systemUIChange[true], SystemChrome.systemUIChange[false], 2 true false 1, "
                + "1 false false 2, 3 true true 1, 4 true false 0, 0 true false 0]", got.toString());
        assertEquals("Unknown focus change type: 7", ShadowLog.getLogsForTag("AudioFocusManager").get(0).msg);
    }

    @Test
    public void rangedDownloadResumesAtTheOffsetAndFailuresCallFail() throws Exception {
        List<String> ranges = new java.util.Vector<>();
        HttpServer server = SlotFixture.serve(exchange -> {
            ranges.add(exchange.getRequestHeaders().getFirst("Range"));
            boolean found = exchange.getRequestURI().getPath().equals("/ok");
            // Only /ok answers, with 206 and three bytes; any other path gets a 404 with no body.
            exchange.sendResponseHeaders(found ? 206 : 404, found ? 3 : -1);
            exchange.getResponseBody().write(found ? "abc".getBytes() : new byte[0]);
            exchange.close();
        });
        try {
            // Offset 5 sends Range bytes=5-, and finished is checked only after the main looper,
            // which the downloader's handler uses, has idled.
            RangeDownloader ok = run(SlotFixture.url(server, "/ok"), 5);
            assertNotNull(ok.connection);
            shadowOf(Looper.getMainLooper()).idle();
            assertTrue(ok.finished && ok.received == 3);
            // Offset 0 sends no Range header, which appears as the null in the recorded list. The
            // 404 is stored as an unexpected status.
            RangeDownloader missing = run(SlotFixture.url(server, "/missing"), 0);
            assertNotNull(missing.connection);
            assertEquals(AdResponse.HTTP_CLIENT_UNEXPECTED_STATUS_CODE, missing.error.value);
            assertEquals("[bytes=5-, null]", ranges.toString());
            // A string that is not a URL fails while opening the connection.
            assertEquals(AdResponse.HTTP_CLIENT_OPEN_CONNECTION_EXCEPTION, run("not a url", 0).error.value);
        } finally {
            server.stop(0);
        }
    }

    private static RangeDownloader run(String url, int offset) {
        RangeDownloader downloader = new RangeDownloader();
        downloader.source = new media.MediaSource(url);
        // The handler belongs to the main looper, so anything it posts waits for an idle.
        downloader.handler = new Handler(Looper.getMainLooper());
        // Code 3 selects the download, and the offset is passed as the second argument.
        new TaskRunnable(downloader, offset, 3).run();
        return downloader;
    }
}
