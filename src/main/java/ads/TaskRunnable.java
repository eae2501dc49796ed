/*
 * Runs one of four unrelated jobs, chosen by the action in the constructor, with target and value
 * as inputs. Action 0 reports a slot error, and action 1 sends a system UI change over a method
 * channel. Action 2 maps a focus change value to a FocusController state and a player update. Any
 * other action opens a ranged HTTP download and hands success off to the downloader's handler. The
 * target must be the type each case casts it to, or run throws ClassCastException.
 */
package ads;

import android.os.Handler;

import audio.FocusChangeHandler;
import audio.FocusController;
import audio.FocusListener;
import audio.PlaybackEngine;

import com.google.android.gms.internal.ads.cf_2;

import connection.StreamConnection;

import ads.controller.AdSlotListener;

import download.RangeDownloader;

import logging.LogUtil;

import media.MediaSource;


import net.HttpRequester;

import session.SessionHolder;

import stream.DownloadRunnable;
import stream.RangeHeaders;

import uichannel.SystemUiChannel;

import java.util.Arrays;
import java.util.regex.Pattern;

public final class TaskRunnable implements Runnable {
    public final int action;
    public final Object target;
    public final int value;

    public TaskRunnable(Object target, int value, int action) {
        this.action = action;
        this.target = target;
        this.value = value;
    }

    @Override
    public final void run() {
        switch (this.action) {
            case 0: {
                AdCallbackHolder holder = (AdCallbackHolder) this.target;
                AdSlotListener listener = (AdSlotListener) holder.bannerRef.get();
                if (listener != null) {
                    // For action 0, value is passed through to onSlotError unchanged, and nothing
                    // happens if bannerRef holds no listener.
                    listener.onSlotError(holder.bridge, this.value);
                }
                return;
            }
            case 1: {
                SystemUiChannel channel = (SystemUiChannel) ((io.flutter.plugin.platform.d_2) this.target).b.d;
                // Only bit 4 of value is tested. For example, value 6 has it set and sends FALSE,
                // while value 2 has it clear and sends TRUE.
                if ((this.value & 4) == 0) {
                    channel.methodChannel
                            .invoke("SystemChrome.systemUIChange", Arrays.asList(new Boolean[]{Boolean.TRUE}), null);
                    return;
                } else {
                    channel.methodChannel
                            .invoke("SystemChrome.systemUIChange", Arrays.asList(new Boolean[]{Boolean.FALSE}), null);
                    return;
                }
            }
            case 2: {
                FocusController controller = ((FocusChangeHandler) this.target).controller;
                int i = this.value;
                // Value -3 only moves the controller to state 4. Value -2 first calls
                // updatePlayWhenReady with 0 and 1, then sets state 3.
                if (i == -3 || i == -2) {
                    if (i != -2) {
                        controller.setFocusState(4);
                        return;
                    }
                    FocusListener listener = controller.listener;
                    if (listener != null) {
                        PlaybackEngine player = listener.player;
                        player.updatePlayWhenReady(0, 1, player.getPlayWhenReady());
                    }
                    controller.setFocusState(3);
                    return;
                } else if (i != -1) {
                    if (i != 1) {
                        // Any value other than -3, -2, -1 or 1 is only logged, and the controller
                        // state is left as it was.
                        LogUtil.logWithValue(i, "Unknown focus change type: ", "AudioFocusManager");
                        return;
                    }
                    // For value 1 the state is set to 2 before the player is updated, the reverse
                    // of the -2 and -1 branches.
                    controller.setFocusState(2);
                    FocusListener listener2 = controller.listener;
                    if (listener2 != null) {
                        PlaybackEngine player2 = listener2.player;
                        player2.updatePlayWhenReady(1, 1, player2.getPlayWhenReady());
                        return;
                    }
                    return;
                } else {
                    FocusListener listener3 = controller.listener;
                    if (listener3 != null) {
                        PlaybackEngine player3 = listener3.player;
                        // Value -1 updates the player with -1 and 2, abandons focus, and then sets
                        // state 1, in that order.
                        player3.updatePlayWhenReady(-1, 2, player3.getPlayWhenReady());
                    }
                    controller.abandonFocus();
                    controller.setFocusState(1);
                    return;
                }
            }
            default: {
                RangeDownloader downloader = (RangeDownloader) this.target;
                String range = null;
                Pattern pattern = RangeHeaders.RANGE_PATTERN;
                int offset = this.value;
                // Resume from the given byte offset when there is one
                if (offset > 0) {
                    range = String.format("bytes=%d-", new Object[]{Integer.valueOf(offset)});
                }
                MediaSource source = (MediaSource) downloader.source;
                // The request and the connect below run on the thread that runs this runnable, and
                // only the follow-up is posted to the downloader's handler.
                cf_2 response = HttpRequester.request(source.url, "GET", null, range, null, null, null, 60000, 60000);
                // On failure, response.b is cast to SessionHolder and passed to fail, so the
                // request helper must put that type there.
                if (!response.a) {
                    downloader.fail((SessionHolder) response.b);
                    return;
                }
                StreamConnection connection = (StreamConnection) response.c;
                // The connection is stored on the downloader before connect, so it stays set even
                // when connect fails.
                downloader.connection = connection;
                cf_2 connectResult = connection.connect();
                if (!connectResult.a) {
                    downloader.fail((SessionHolder) connectResult.b);
                    return;
                } else {
                    ((Handler) downloader.handler).post(new DownloadRunnable(downloader, 0));
                    return;
                }
            }
        }
    }
}
