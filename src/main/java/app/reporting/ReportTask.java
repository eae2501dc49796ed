/*
 * Performs one reporting request over HTTP and reports whether it was delivered, with the request
 * shape chosen by a kind that each constructor fixes. Kind 0 posts an error report whose fields
 * travel as query parameters, kind 1 fetches a beacon event URL, kind 2 posts a JSON log record,
 * kind 3 fetches a given URL, and kind 4 posts a JSON visibility record. The body and context
 * fields are typed Object, and c() casts them to whatever that kind's constructor accepted, so
 * kind, body and context must agree. SchedulerWorker calls c() from its queue and uses the boolean
 * to choose between completion and retry.
 */
package app.reporting;

import adinfo.AdHandlerKey;
import adinfo.CreativeInfo;

import adslot.SlotContext;

import android.net.Uri;
import android.os.Build;

import androidx.datastore.preferences.protobuf.i;
import androidx.datastore.preferences.protobuf.j_2;

import app.factory.CacheMaps;

import com.google.android.gms.internal.ads.cf_2;
import com.google.android.gms.internal.ads.ij0;
import com.google.android.gms.internal.ads.kl0;
import com.google.android.gms.internal.ads.mq;

import common.VisibilityReport;

import connectivity.NetworkInfo;

import core.ErrorInfo;
import core.ReportEnvironment;

import errorcodes.ErrorCodes;

import http.HttpClient;

import logging.ErrorLogUtil;

import net.UriBuilders;

import request.AdRequest;

import response.HttpResponse;

import session.SessionHolder;

import settings.Names;
import settings.SdkSettings;

import tracking.PlacementType;
import report.BeaconReport;

import util.EnumText;

import viewability.VisibleRatios;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;

import org.json.JSONObject;

public final class ReportTask extends i {
    /**
     * Chooses the branch of c(); the constructors set 0 to 4, and any value other than 0 to 3
     * falls through to the visibility branch.
     */
    public final int kind;
    /**
     * Per kind, this holds the error record, the beacon report, the log record, the URL or the
     * visibility report.
     */
    public final Object body;
    /**
     * Holds the ReportEnvironment for kinds 0, 1, 2 and 4, and an extra request string for kind 3.
     */
    public final Object context;
    public final HttpClient client;

    /**
     * Builds a log-record task (kind 2); the environment supplies the app, settings, identity and
     * network values for the JSON body.
     */
    public ReportTask(ErrorLogUtil body, ReportEnvironment context, HttpClient client) {
        super(5);
        this.kind = 2;
        this.body = body;
        this.context = context;
        this.client = client;
    }

    /**
     * Sends the request for this kind and returns true only when the client flags the call as
     * successful and the status is exactly 200; any other status, 204 included, counts as a
     * failure that the scheduler may retry. Exceptions leave unchanged through sneakyThrow.
     */
    @Override
    public final boolean c() {
        try {
            switch (kind) {
                case 0: {
                    ReportEnvironment reporter = (ReportEnvironment) context;
                    ij0 error = (ij0) body;
                    AdHandlerKey ad = (AdHandlerKey) error.b;
                    SessionHolder session = (SessionHolder) error.d;
                    Long impressionTime = (Long) error.f;
                    HashMap map = new HashMap<>();
                    // The common parameters are added first from the current network info; later
                    // puts go into the same HashMap, so a repeated key would keep the later value.
                    reporter.addCommonParams(map, reporter.network.current());
                    AdRequest adRequest = (AdRequest) error.c;
                    // Load and slot ids are sent only when the record carries an ad request.
                    if (adRequest != null) {
                        map.put("ld", adRequest.loadId);
                        map.put("sl", adRequest.slotId);
                    }
                    map.put("ss", ((j_2) error.e).b() ? "1" : "0");
                    // The session and its errorInfo must be non-null; the code and the detail code
                    // are always sent as decimal strings.
                    ErrorInfo info = (ErrorInfo) session.errorInfo;
                    map.put("c", String.valueOf(ErrorCodes.codeOf(info.error)));
                    map.put("dc", String.valueOf(info.detailCode));
                    ArrayList list = new ArrayList<>();
                    if (!list.isEmpty()) {
                        StringBuffer buffer = new StringBuffer();
                        buffer.append(list.get(0));
                        for (int index = 1; index < list.size(); index++) {
                            buffer.append(",");
                            buffer.append(list.get(index));
                        }
                        map.put("cause", buffer.toString());
                    }
                    // Ad fields are optional, but when an ad is present its creative must be
                    // non-null, because its ids are read without a check.
                    if (ad != null) {
                        CreativeInfo creative = ad.creative;
                        map.put("t", ad.tag);
                        map.put("at", String.valueOf(ad.adType));
                        map.put("a", String.valueOf(creative.adId));
                        map.put("av", String.valueOf(creative.adVersion));
                        map.put("cr", String.valueOf(creative.creativeId));
                    }
                    map.put("pt", String.valueOf(error.a));
                    // The it parameter appears only when an impression time was recorded, and spt
                    // appears only when there is a placement.
                    if (impressionTime != null) {
                        map.put("it", String.valueOf(impressionTime));
                    }
                    map.put("chk", "1");
                    PlacementType placement = (PlacementType) error.g;
                    if (placement != null) {
                        map.put("spt", String.valueOf(placement.value));
                    }
                    // The parameters go into the URL query under the err path, and the body is the
                    // session payload, posted with no content type.
                    String url = ReportEnvironment.buildUrl(UriBuilders.forHost(reporter.server.host), "err", map);
                    String payload = session.payload();
                    cf_2 resp = client.request(url, "POST", payload, null, null);
                    // A call that did not complete, or any status other than 200, returns false so
                    // the entry can be retried.
                    if (!resp.a || ((HttpResponse) resp.c).statusCode != 200) {
                        return false;
                    }
                    return true;
                }
                case 1: {
                    // A beacon event carries everything in the URL that the environment builds, so
                    // the GET has no body.
                    String url = ((ReportEnvironment) context).eventUrl((BeaconReport) body);
                    cf_2 resp = client.request(url, "GET", null, null, null);
                    if (!resp.a || ((HttpResponse) resp.c).statusCode != 200) {
                        return false;
                    }
                    return true;
                }
                case 2: {
                    ReportEnvironment reporter = (ReportEnvironment) context;
                    // The log endpoint is a fixed host, not the environment's server host that
                    // kind 0 uses.
                    Uri.Builder builder = UriBuilders.forHost("log.fivecdm.com");
                    builder.path("rlog");
                    String url = builder.toString();
                    ErrorLogUtil error = (ErrorLogUtil) body;
                    JSONObject jsonObject = new JSONObject();
                    jsonObject.put("sv", 20260302);
                    jsonObject.put("ssv", "3.1.0");
                    CacheMaps cache = reporter.appInfo;
                    jsonObject.put("pv", (String) cache.appVersion);
                    jsonObject.put("dt", "Android");
                    jsonObject.put("s", (String) cache.source);
                    jsonObject.put("dv", Build.VERSION.RELEASE);
                    jsonObject.put("hw", Build.MODEL);
                    // The rt value is the send time in milliseconds, taken while the body is
                    // built, so each retry of the same record sends a fresh value.
                    jsonObject.put("rt", System.currentTimeMillis());
                    jsonObject.put("cr", (String) cache.carrier);
                    jsonObject.put("l", Locale.getDefault().toString());
                    SdkSettings stats = reporter.settings;
                    jsonObject.put("i", stats.id);
                    // A mode of 0 is reported as if it were 1: ncdMode 0 and ncdMode 1 both send
                    // EnumText.describe(1). The same rule applies to maarMode below.
                    int nc = stats.ncdMode;
                    if (nc == 0) {
                        nc = 1;
                    }
                    jsonObject.put("ncd", EnumText.describe(nc));
                    int aar = stats.maarMode;
                    if (aar == 0) {
                        aar = 1;
                    }
                    jsonObject.put("maar", EnumText.describe(aar));
                    jsonObject.put("sui", reporter.identity.userId);
                    // The network type is optional, while nt is always present, as "1" when
                    // connected and "0" otherwise.
                    NetworkInfo info = reporter.network.current();
                    String ty = info.type;
                    if (ty != null) {
                        jsonObject.put("ty", ty);
                    }
                    jsonObject.put("nt", info.connected ? "1" : "0");
                    // The slot id, the load id and the timing block are included only when set on
                    // the record, so a record without a slot still posts.
                    String sl = error.slotId;
                    if (sl != null) {
                        jsonObject.put("sl", sl);
                    }
                    String ld = error.loadId;
                    if (ld != null) {
                        jsonObject.put("ld", ld);
                    }
                    SlotContext timing = error.timing;
                    // Timing contributes its tag, start time and placement value together, and its
                    // placementType must be non-null.
                    if (timing != null) {
                        jsonObject.put("t", timing.tag);
                        jsonObject.put("sti", timing.startTime);
                        jsonObject.put("spt", timing.placementType.value);
                    }
                    // Level and message are always sent; the level goes out as the name that
                    // Names.nameOf returns.
                    jsonObject.put("ll", Names.nameOf(error.level));
                    jsonObject.put("lm", error.message);
                    String payload = jsonObject.toString();
                    // Unlike kind 0, this body is declared as UTF-8 JSON.
                    cf_2 resp = client.request(url, "POST", payload, "application/json;charset=utf-8", null);
                    if (!resp.a || ((HttpResponse) resp.c).statusCode != 200) {
                        return false;
                    }
                    return true;
                }
                case 3: {
                    // Here body and context are both strings: the URL and the value passed as the
                    // client's last argument.
                    String url = (String) body;
                    String extra = (String) context;
                    // A GET with no body or content type; the extra string is the only input
                    // besides the URL.
                    cf_2 resp = client.request(url, "GET", null, null, extra);
                    if (!resp.a || ((HttpResponse) resp.c).statusCode != 200) {
                        return false;
                    }
                    return true;
                }
                default: {
                    // Reached for kind 4, and for any kind not listed above.
                    ReportEnvironment reporter = (ReportEnvironment) context;
                    Uri.Builder builder = UriBuilders.forHost("log.fivecdm.com");
                    builder.path("vclog");
                    String url = builder.toString();
                    VisibilityReport report = (VisibilityReport) body;
                    JSONObject jsonObject = new JSONObject();
                    jsonObject.put("i", reporter.settings.id);
                    jsonObject.put("sl", report.slotId);
                    jsonObject.put("dt", "Android");
                    jsonObject.put("dv", Build.VERSION.RELEASE);
                    jsonObject.put("hw", Build.MODEL);
                    jsonObject.put("pv", (String) reporter.appInfo.appVersion);
                    jsonObject.put("ssv", "3.1.0");
                    jsonObject.put("t", report.type);
                    // The four ratios are copied as they are, and ratios must be non-null.
                    VisibleRatios ratios = report.ratios;
                    jsonObject.put("mir", ratios.mir);
                    jsonObject.put("mvr", ratios.mvr);
                    jsonObject.put("air", ratios.air);
                    jsonObject.put("avr", ratios.avr);
                    mq measurement = report.measurement;
                    // The mpos and apos objects are built the same way, mapping fields a to d of
                    // each position onto x, y, w and h.
                    kl0 mainPos = measurement.b;
                    JSONObject mainJson = new JSONObject();
                    mainJson.put("x", mainPos.a);
                    mainJson.put("y", mainPos.b);
                    mainJson.put("w", mainPos.c);
                    mainJson.put("h", mainPos.d);
                    jsonObject.put("mpos", mainJson);
                    kl0 adPos = measurement.c;
                    JSONObject adJson = new JSONObject();
                    adJson.put("x", adPos.a);
                    adJson.put("y", adPos.b);
                    adJson.put("w", adPos.c);
                    adJson.put("h", adPos.d);
                    jsonObject.put("apos", adJson);
                    // The four observation and frame series are each converted by
                    // ReportEnvironment.toJsonArray.
                    jsonObject.put("mobs", ReportEnvironment.toJsonArray(measurement.d));
                    jsonObject.put("aobs", ReportEnvironment.toJsonArray(measurement.e));
                    jsonObject.put("mfrs", ReportEnvironment.toJsonArray(measurement.f));
                    jsonObject.put("afrs", ReportEnvironment.toJsonArray(measurement.g));
                    // The vur field is omitted when the reason value is 1 and is sent as its name
                    // otherwise.
                    int reason = measurement.a;
                    if (reason != 1) {
                        jsonObject.put("vur", Names.nameOf(reason));
                    }
                    String payload = jsonObject.toString();
                    cf_2 resp = client.request(url, "POST", payload, "application/json;charset=utf-8", null);
                    if (!resp.a || ((HttpResponse) resp.c).statusCode != 200) {
                        return false;
                    }
                    return true;
                }
            }
        } catch (Throwable thrown) {
            // The original throwable, checked or not, propagates unchanged, and SchedulerWorker
            // catches it as Exception and reports it without a retry. The throw keyword only tells
            // the compiler that this path ends, because sneakyThrow never returns.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Builds an error-report task (kind 0), which posts to the environment's server host.
     */
    public ReportTask(ij0 body, ReportEnvironment context, HttpClient client) {
        super(4);
        this.kind = 0;
        this.body = body;
        this.context = context;
        this.client = client;
    }

    /**
     * Builds a visibility task (kind 4), served by the default branch of c().
     */
    public ReportTask(VisibilityReport body, ReportEnvironment context, HttpClient client) {
        super(6);
        this.kind = 4;
        this.body = body;
        this.context = context;
        this.client = client;
    }

    /**
     * Builds a plain URL fetch (kind 3); here context is a String, not an environment.
     */
    public ReportTask(String body, String context, HttpClient client) {
        super(2);
        this.kind = 3;
        this.body = body;
        this.context = context;
        this.client = client;
    }

    /**
     * Builds a beacon task (kind 1), whose URL comes from ReportEnvironment.eventUrl.
     */
    public ReportTask(BeaconReport body, ReportEnvironment context, HttpClient client) {
        super(1);
        this.kind = 1;
        this.body = body;
        this.context = context;
        this.client = client;
    }

    // Rethrows the checked exception as it is, without wrapping it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // At the call site T is inferred as RuntimeException, so callers need no throws clause;
        // the cast is erased and checks nothing at runtime.
        throw (T) thrown;
    }
}
