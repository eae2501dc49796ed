package adinfo;

import ads.controller.MediaKind;

import java.util.ArrayList;

/**
 * Identifies the ad a handler serves: its identifier, tag, ad type and creative, and the media it
 * needs (kind, variant, the resources to cache and which of them is the main one).
 */
public final class AdHandlerKey {
    public final String identifier;
    public final String tag;
    public final int adType;
    public final CreativeInfo creative;
    public final MediaKind mediaKind;
    public final int variant;
    public final ArrayList resources;
    public final Object mainResource;

    public AdHandlerKey(String identifier, String tag, int adType, CreativeInfo creative, MediaKind mediaKind,
            int variant, ArrayList resources, Object mainResource) {
        this.identifier = identifier;
        this.tag = tag;
        this.adType = adType;
        this.creative = creative;
        this.mediaKind = mediaKind;
        this.variant = variant;
        this.resources = resources != null ? resources : new ArrayList();
        this.mainResource = mainResource;
    }
}
