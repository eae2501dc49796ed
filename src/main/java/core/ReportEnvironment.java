package core;

import android.net.Uri;
import android.os.Build;

import app.factory.CacheMaps;

import beacon.BeaconInfo;

import com.google.android.gms.internal.ads.kl0;

import connectivity.NetworkInfo;
import connectivity.NetworkMonitor;

import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import net.UriBuilders;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import report.BeaconReport;

import request.AdRequest;

import settings.SdkSettings;

/** What reports are sent with and to: the network, the report server, app info, settings and the user. */
public final class ReportEnvironment {
    public final NetworkMonitor network;
    public final Server server;
    public final CacheMaps appInfo;
    public final SdkSettings settings;
    public final Identity identity;

    public ReportEnvironment(NetworkMonitor network, Server server, CacheMaps appInfo, SdkSettings settings, Identity identity) {
        this.network = network;
        this.server = server;
        this.appInfo = appInfo;
        this.settings = settings;
        this.identity = identity;
    }

    /** The report server; host is a setting (tests point it at 127.0.0.1 through UriBuilders). */
    public static final class Server {
        public final String host;

        public Server(String host) {
            this.host = host;
        }
    }

    public static final class Identity {
        public final String userId;

        public Identity(String userId) {
            this.userId = userId;
        }
    }

    /**
     * Adds the values every report carries: app, device, settings, user and network; nulls are
     * left out. "cr" is not one of them: error reports send the creative id under it.
     */
    public void addCommonParams(Map map, NetworkInfo info) {
        putIfSet(map, "pv", appInfo.appVersion);
        putIfSet(map, "s", appInfo.source);
        map.put("dt", "Android");
        map.put("dv", Build.VERSION.RELEASE);
        map.put("hw", Build.MODEL);
        putIfSet(map, "i", settings.id);
        putIfSet(map, "sui", identity.userId);
        putIfSet(map, "ty", info.type);
        map.put("nt", info.connected ? "1" : "0");
    }

    private static void putIfSet(Map map, String key, Object value) {
        if (value != null) {
            map.put(key, String.valueOf(value));
        }
    }

    /**
     * The GET URL of an event report on the server, path "ev": the common values, then event type
     * e, time ts, value v, session flag ss, mark m, load and slot ids, beacon info and parameters.
     */
    public String eventUrl(BeaconReport report) {
        TreeMap map = new TreeMap();
        addCommonParams(map, network.current());
        map.put("e", String.valueOf(report.type));
        map.put("ts", String.valueOf(report.timestamp));
        map.put("v", String.valueOf(report.value));
        if (report.state != null) {
            map.put("ss", report.state.b() ? "1" : "0");
        }
        map.put("m", report.marked ? "1" : "0");
        AdRequest request = report.config != null ? report.config.requestHolder.request : null;
        if (request != null) {
            putIfSet(map, "ld", request.loadId);
            putIfSet(map, "sl", request.slotId);
        }
        BeaconInfo info = report.beaconInfo;
        if (info != null) {
            map.putAll(info.values);
        }
        if (report.parameters != null) {
            for (Object entry : report.parameters.entrySet()) {
                Map.Entry parameter = (Map.Entry) entry;
                putIfSet(map, String.valueOf(parameter.getKey()), parameter.getValue());
            }
        }
        return buildUrl(UriBuilders.forHost(server.host), "ev", map);
    }

    /** builder's URL with path appended and each parameter as a query value. */
    public static String buildUrl(Uri.Builder builder, String path, Map params) {
        builder.appendEncodedPath(path);
        for (Object entry : params.entrySet()) {
            Map.Entry parameter = (Map.Entry) entry;
            builder.appendQueryParameter(String.valueOf(parameter.getKey()), String.valueOf(parameter.getValue()));
        }
        return builder.build().toString();
    }

    /** A JSON array of the list: rectangles become x/y/w/h objects, lists nested arrays. */
    public static JSONArray toJsonArray(List list) throws JSONException {
        JSONArray array = new JSONArray();
        for (Object item : list) {
            if (item instanceof kl0) {
                kl0 rect = (kl0) item;
                array.put(new JSONObject().put("x", rect.a).put("y", rect.b).put("w", rect.c).put("h", rect.d));
            } else if (item instanceof List) {
                array.put(toJsonArray((List) item));
            } else {
                array.put(JSONObject.wrap(item));
            }
        }
        return array;
    }
}
