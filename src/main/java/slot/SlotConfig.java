package slot;

import java.util.ArrayList;

import adinfo.AdHandlerKey;
import media.Dimensions;
import request.AdRequest;

/** A loaded slot's configuration: its request, the ad it serves, beacons and impression time. */
public final class SlotConfig {
    public final RequestHolder requestHolder;
    public final Creative creative;
    public final Options options;
    public final AdHandlerKey handlerKey;
    /** Wall-clock time of the last impression, 0 until one happens. */
    public long lastImpressionTime;
    /** Loads the creative's images (icon, information icon). */
    public final controller.ImageLoader imageLoader = new controller.ImageLoader();

    public SlotConfig(AdRequest request, AdHandlerKey handlerKey, Dimensions contentSize, ArrayList beacons) {
        this.requestHolder = new RequestHolder(request);
        this.handlerKey = handlerKey;
        this.creative = new Creative(contentSize);
        this.options = new Options(beacons != null ? beacons : new ArrayList());
    }

    public static final class RequestHolder {
        public final AdRequest request;

        public RequestHolder(AdRequest request) {
            this.request = request;
        }
    }

    public static final class Creative {
        /** The creative's own size; null when the ad did not give one. */
        public final Dimensions contentSize;
        /** A native creative's texts and image URLs; null when the ad has none. */
        public String title, body, advertiser, imageUrl, iconUrl, infoIconUrl;

        public Creative(Dimensions contentSize) {
            this.contentSize = contentSize;
        }
    }

    public static final class Options {
        /** The beacons configured for this slot. */
        public final ArrayList beacons;

        public Options(ArrayList beacons) {
            this.beacons = beacons;
        }
    }
}
