// Stand-in for Chromium's WebSettingsBoundaryInterface (outside code that can't be had here).
package org.chromium.support_lib_boundary;

public interface WebSettingsBoundaryInterface {
    void setPaymentRequestEnabled(boolean enabled);
}
