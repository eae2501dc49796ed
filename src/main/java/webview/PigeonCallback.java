package webview;

import java.util.List;

import app.holder.PigeonApiRequest;
import callbacks.PigeonCallbackWrapper;

/**
 * Turns a Pigeon void answer into a result for the wrapped callback: null on success, a
 * PigeonError for an error list [code, message, details] or when no list came back (no
 * connection). kind names the channel: 14 onReceivedLoginRequest, 21 onReceivedHttpAuthRequest.
 */
public final class PigeonCallback implements PigeonApiRequest.Reply {
    public final int kind;
    public final PigeonCallbackWrapper callback;

    public PigeonCallback(int kind, PigeonCallbackWrapper callback) {
        this.kind = kind;
        this.callback = callback;
    }

    public String channelName() {
        return "dev.flutter.pigeon.webview_flutter_android.WebViewClient."
                + (kind == 14 ? "onReceivedLoginRequest" : "onReceivedHttpAuthRequest");
    }

    @Override
    public void reply(Object message) {
        if (!(message instanceof List)) {
            callback.onResult(new PigeonError("channel-error",
                    "Unable to establish connection on channel: '" + channelName() + "'.", ""));
        } else if (((List<?>) message).size() > 1) {
            List<?> error = (List<?>) message;
            callback.onResult(new PigeonError((String) error.get(0), (String) error.get(1),
                    error.size() > 2 ? error.get(2) : null));
        } else {
            callback.onResult(null);
        }
    }
}
