// Stand-in for the Google Mobile Ads SDK's internal class q0_2, one API client's connection to a Google API manager (outside code that can't be had here).
package com.google.android.gms.internal.ads;

import apiclient.ApiClientHolder;
import apiclient.ApiManager;
import common.ConnectionStatus;

public final class q0_2 {
    /** The API client (an apiinternal.ApiClient). */
    public final Object a;
    /** Connected: the service may be fetched. */
    public boolean b;
    /** The client's apiclient.ApiKey. */
    public final Object c;
    /** The account accessor stored by sign-in, and its scopes. */
    public Object d, e;
    /** The apiclient.ApiManager. */
    public final Object f;

    public q0_2(Object f, Object a, Object c) {
        this.f = f;
        this.a = a;
        this.c = c;
    }

    /** Hands a failure to the client's holder, if the manager still has one. */
    public void c(ConnectionStatus status) {
        ApiClientHolder holder = ((ApiManager) f).clients.get(c);
        if (holder != null) {
            holder.onConnectionFailed(status, null);
        }
    }
}
