package channels;

import android.util.Log;
import app.holder.PigeonApiRequest;
import java.util.List;
import keys.KeyCallback;
import org.json.JSONException;
import org.json.JSONObject;
import webview.RemoveReferenceCallback;

/**
 * Handles one channel answer; the kind picks the job.
 * Kind 2: a Pigeon void answer for the RemoveReferenceCallback in payload (a list longer than one
 * is an error [code, message, details]; anything but a list means no connection).
 * Kind 26: a JSON key-event answer; its "handled" flag goes to the ReplyAdapter in payload.
 * Kind 4: {@link #onFrameworkResponse} passes the flag to the KeyCallback in payload.
 */
public final class ReplyAdapter implements PigeonApiRequest.Reply {
    public final int kind;
    public final Object payload;

    public ReplyAdapter(int kind, Object payload) {
        this.kind = kind;
        this.payload = payload;
    }

    @Override
    public void reply(Object message) {
        if (kind == 2) {
            RemoveReferenceCallback callback = (RemoveReferenceCallback) payload;
            if (!(message instanceof List)) {
                callback.onResult(new IllegalStateException("channel-error: Unable to establish connection on channel."));
            } else if (((List<?>) message).size() > 1) {
                List<?> error = (List<?>) message;
                callback.onResult(new IllegalStateException(error.get(0) + ": " + error.get(1)));
            } else {
                callback.onResult(null);
            }
        } else if (kind == 26) {
            boolean handled = false;
            try {
                if (message != null) {
                    handled = ((JSONObject) message).getBoolean("handled");
                }
            } catch (JSONException e) {
                Log.e("KeyEventChannel", "Unable to unpack JSON message: " + e);
            }
            ((ReplyAdapter) payload).onFrameworkResponse(handled);
        } else {
            onFrameworkResponse(Boolean.TRUE.equals(message));
        }
    }

    /** Whether the framework handled the key event; kind 4 tells its KeyCallback. */
    public void onFrameworkResponse(boolean handled) {
        ((KeyCallback) payload).complete(handled);
    }
}
