// Stand-in for the Google Mobile Ads SDK's internal class ms, the signal callback across the service boundary (outside code that can't be had here).
package com.google.android.gms.internal.ads;

import android.os.RemoteException;

import p8.AdErrorParcel;

/** Receives one ad source's signal or its failure; keeps what it received. */
public class ms {
    public String signal;
    public AdErrorParcel error;

    /** The collected signal. */
    public void c(String signal) throws RemoteException {
        this.signal = signal;
    }

    /** The failure to collect a signal. */
    public void a(AdErrorParcel error) throws RemoteException {
        this.error = error;
    }
}
