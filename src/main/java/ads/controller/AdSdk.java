package ads.controller;

import com.google.android.gms.internal.ads.ij0;
import com.google.android.gms.internal.ads.uz;

import java.util.concurrent.CopyOnWriteArrayList;

import ads.ReportSubscriber;
import app.factory.CacheMaps;
import app.reporting.WorkerPool;
import callbacks.NativeAdHandle;
import common.TimeSource;
import connectivity.NetworkMonitor;
import core.ReportEnvironment;
import http.HttpClient;
import settings.SdkSettings;

/** The process-wide SDK: one context, its event numbering and the queue of error events. */
public final class AdSdk {
    /** The host that error and event reports go to. */
    public static final String REPORT_HOST = "log.fivecdm.com";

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

    /**
     * Installs an initialised SDK; later slots use its environment and event log. A report worker
     * pool joins the event log, so what it queues is sent to the report server (REPORT_HOST, which
     * net.UriBuilders may point elsewhere).
     */
    public static synchronized AdSdk initialize(Object environment, uz adConfig) {
        sdk = new AdSdk(new AdSdkContext(environment, new AdSdkContext.Clock(), adConfig));
        if (adConfig != null) {
            WorkerPool pool = new WorkerPool(adConfig, 1, new TimeSource() { }, new NativeAdHandle(adConfig));
            ReportEnvironment reports = new ReportEnvironment(new NetworkMonitor(null), new ReportEnvironment.Server(REPORT_HOST),
                    new CacheMaps(), new SdkSettings(null, 0, 0), new ReportEnvironment.Identity(null));
            adConfig.d.add(new ReportSubscriber(pool, new HttpClient(60000, 60000), reports));
        }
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
