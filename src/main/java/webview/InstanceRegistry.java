package webview;

import android.os.Handler;
import android.os.Looper;
import app.dispatch.TaskRunnable;
import java.lang.ref.ReferenceQueue;
import java.nio.ByteBuffer;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;
import messages.BinaryReply;
import messaging.MessageCodec;

/**
 * Maps native instances to the identifiers the Dart side knows them by. Instances are held weakly;
 * {@link #cleanupTask} (TaskRunnable kind 19) runs every {@link #cleanupIntervalMs} ms, drops the
 * collected ones and asks the Dart side to release them, until {@link #stop}. When the Dart side
 * sends removeStrongReference [id] on {@link #REMOVE_STRONG_REFERENCE}, the strong reference to
 * that instance is dropped, so it can be collected.
 */
public final class InstanceRegistry {
    /** Holds the instance manager api that releases are sent through. */
    public static final class FinalizationListener {
        public final Object api;

        public FinalizationListener(Object api) {
            this.api = api;
        }
    }

    /** Identifiers handed out here start above those the Dart side creates. */
    public static final long MIN_HOST_IDENTIFIER = 65536;

    /** The instance manager's removeStrongReference channel, used in both directions. */
    public static final String REMOVE_STRONG_REFERENCE =
            "dev.flutter.pigeon.webview_flutter_android.PigeonInternalInstanceManager.removeStrongReference";

    public final FinalizationListener finalizationListener;
    public final ReferenceQueue<Object> referenceQueue = new ReferenceQueue<>();
    public final Map<InstanceReference, Long> identifiers = new HashMap<>();
    public final Map<Long, InstanceReference> instancesById = new HashMap<>();
    public final Map<Long, Object> referencesById = new HashMap<>();
    public final WeakHashMap<Object, Long> instanceIds = new WeakHashMap<>();
    public final Handler handler = new Handler(Looper.getMainLooper());
    public final Runnable cleanupTask = new TaskRunnable(19, this);
    public long cleanupIntervalMs = 3000;
    public boolean stopped;
    private long nextIdentifier = MIN_HOST_IDENTIFIER;

    public InstanceRegistry(FinalizationListener finalizationListener) {
        this.finalizationListener = finalizationListener;
        if (finalizationListener != null && finalizationListener.api instanceof InstanceManagerApi) {
            ((InstanceManagerApi) finalizationListener.api).messenger.setMessageHandler(REMOVE_STRONG_REFERENCE,
                    this::removeStrongReference);
        }
        handler.postDelayed(cleanupTask, cleanupIntervalMs);
    }

    /** Drops the strong reference to the instance whose id is the message's one argument; answers [null]. */
    private void removeStrongReference(ByteBuffer message, BinaryReply reply) {
        MessageCodec codec = InstanceManagerApi.codec.getValue();
        List<?> args = (List<?>) codec.decodeMessage(message);
        referencesById.remove(((Number) args.get(0)).longValue());
        reply.reply(codec.encodeMessage(Collections.singletonList(null)));
    }

    /** Registers instance (held strongly until the Dart side releases it) and returns its id. */
    public long add(Object instance) {
        Long known = instanceIds.get(instance);
        if (known != null) {
            return known;
        }
        long id = nextIdentifier++;
        InstanceReference reference = new InstanceReference(instance, referenceQueue);
        instanceIds.put(instance, id);
        identifiers.put(reference, id);
        instancesById.put(id, reference);
        referencesById.put(id, instance);
        return id;
    }

    public boolean contains(Object instance) {
        return instanceIds.containsKey(instance);
    }

    /** Stops the periodic cleanup. */
    public void stop() {
        stopped = true;
        handler.removeCallbacks(cleanupTask);
    }
}
