// Stand-in for the Google Mobile Ads Flutter plug-in's class v0_2, an initialisation-complete listener (outside code that can't be had here).
package io.flutter.plugins.googlemobileads;

import java.util.Map;

public interface v0_2 {
    /** Receives the adapter statuses (adapter name to status) once initialisation is done. */
    void a(Map<String, Object> status);
}
