package core;

import ads.AdResponse;

/** What went wrong in a load error: the internal response and its detail code. */
public final class ErrorInfo {
    public final AdResponse error;
    public final int detailCode;

    public ErrorInfo(AdResponse error, int detailCode) {
        this.error = error;
        this.detailCode = detailCode;
    }
}
