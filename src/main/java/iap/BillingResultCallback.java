package iap;

import results.ResultCallback;

/** A ResultCallback whose value is a BillingResultData. */
public interface BillingResultCallback extends ResultCallback {
}
