package i8;

/**
 * The app's request configuration: child-directed treatment {@link #a} and under-age-of-consent
 * treatment {@link #b}, each 1 (true), 0 (false) or -1 (unspecified).
 */
public final class RequestConfiguration {
    public final int a;
    public final int b;

    public RequestConfiguration(int tagForChildDirectedTreatment, int tagForUnderAgeOfConsent) {
        this.a = tagForChildDirectedTreatment;
        this.b = tagForUnderAgeOfConsent;
    }
}
