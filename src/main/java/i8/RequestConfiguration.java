package i8;

/**
 * The app's request configuration: child-directed treatment {@link #tagForChildDirectedTreatment} and under-age-of-consent
 * treatment {@link #tagForUnderAgeOfConsent}, each 1 (true), 0 (false) or -1 (unspecified).
 */
public final class RequestConfiguration {
    public final int tagForChildDirectedTreatment;
    public final int tagForUnderAgeOfConsent;

    public RequestConfiguration(int tagForChildDirectedTreatment, int tagForUnderAgeOfConsent) {
        this.tagForChildDirectedTreatment = tagForChildDirectedTreatment;
        this.tagForUnderAgeOfConsent = tagForUnderAgeOfConsent;
    }
}
