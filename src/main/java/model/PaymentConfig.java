/*
 * Holds a set of feature names by reference and answers exact membership tests on it.
 */
package model;

import java.util.Set;

/** The billing features the connected store supports. */
public final class PaymentConfig {
    public final Set<String> supportedFeatures;

    public PaymentConfig(Set<String> supportedFeatures) {
        this.supportedFeatures = supportedFeatures;
    }

    public boolean isFeatureSupported(String feature) {
        return supportedFeatures.contains(feature);
    }
}
