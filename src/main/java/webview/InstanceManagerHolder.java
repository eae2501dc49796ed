package webview;

import app.factory.CacheMaps;

/** A proxy API's registrar: its instance registry, codec and messenger (in cacheMaps). */
public final class InstanceManagerHolder {
    public final CacheMaps cacheMaps;

    public InstanceManagerHolder(CacheMaps cacheMaps) {
        this.cacheMaps = cacheMaps;
    }
}
