package adsclient;

import android.content.Context;

import ads.AdKind;

/** Preloads ads of one format for the app. */
public final class FormatPreloader {
    public final Context context;
    public final AdKind kind;

    public FormatPreloader(Context context, AdKind kind) {
        this.context = context;
        this.kind = kind;
    }
}
