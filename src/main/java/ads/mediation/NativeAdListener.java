package ads.mediation;

/** Told of a loaded native ad's user events; FiveNativeAdLoader keeps the one set for the ad. */
public interface NativeAdListener {
}
