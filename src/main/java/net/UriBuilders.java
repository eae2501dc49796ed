package net;

import android.net.Uri;

import java.util.concurrent.ConcurrentHashMap;

/** Builds URIs for report hosts. Scheme and per-host authority are settings, so tests can use 127.0.0.1. */
public final class UriBuilders {
    /** The scheme of every built URI. */
    public static volatile String scheme = "https";
    /** Host name to the authority used in its place, e.g. "log.example.com" to "127.0.0.1:8080". */
    public static final ConcurrentHashMap<String, String> hostOverrides = new ConcurrentHashMap<>();

    private UriBuilders() {
    }

    /** A builder for the root of host (or of the authority set in its place). */
    public static Uri.Builder forHost(String host) {
        String authority = hostOverrides.get(host);
        return new Uri.Builder().scheme(scheme).encodedAuthority(authority != null ? authority : host);
    }
}
