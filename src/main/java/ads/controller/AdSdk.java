package ads.controller;

import com.google.android.gms.internal.ads.ij0;
import com.google.android.gms.internal.ads.uz;

import java.util.concurrent.CopyOnWriteArrayList;

/** The process-wide SDK: one context, its event numbering and the queue of error events. */
public final class AdSdk {
    private static AdSdk sdk;

    public final AdSdkContext context;
    /** The same counter as context.clock. */
    public final AdSdkContext.Clock sequence;
    public final EventQueue eventQueue;

    public AdSdk(AdSdkContext context) {
        this.context = context;
        this.sequence = context.clock;
        this.eventQueue = new EventQueue(context.adConfig);
    }

    /** Installs an initialised SDK; later slots use its environment and event log. */
    public static synchronized AdSdk initialize(Object environment, uz adConfig) {
        sdk = new AdSdk(new AdSdkContext(environment, new AdSdkContext.Clock(), adConfig));
        return sdk;
    }

    /** The installed SDK, or an uninitialised one (null environment) until initialize runs. */
    public static synchronized AdSdk get() {
        if (sdk == null) {
            sdk = new AdSdk(new AdSdkContext(null, new AdSdkContext.Clock(), null));
        }
        return sdk;
    }

    public static AdSdkContext instance() {
        return get().context;
    }

    /** Keeps the error events and passes each to the event log, when there is one. */
    public static final class EventQueue {
        public final uz log;
        public final CopyOnWriteArrayList<ij0> events = new CopyOnWriteArrayList<>();

        public EventQueue(uz log) {
            this.log = log;
        }

        public void enqueue(ij0 event) {
            events.add(event);
            if (log != null) {
                log.h(event);
            }
        }
    }
}
