// Stand-in for the Amazon In-App Purchasing SDK's RequestId (outside code that can't be had here).
package com.amazon.device.iap.model;

import java.util.UUID;

/** A unique id for one IAP request; equal ids compare equal. */
public final class RequestId {
    private final String id = UUID.randomUUID().toString();

    @Override
    public String toString() {
        return id;
    }
}
