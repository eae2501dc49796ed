package ads;

import android.content.Context;

import adsclient.AdLoaderService;

/** Loads ads through the ad service for its context. */
public final class AdRequestLoader {
    public final Context context;
    public final AdLoaderService service;

    public AdRequestLoader(Context context, AdLoaderService service) {
        this.context = context;
        this.service = service;
    }
}
