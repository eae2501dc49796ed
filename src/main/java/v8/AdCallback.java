package v8;

import errors.AdError;

/**
 * Receives the outcome of one mediation ad load: the loaded adapter on success, which returns the
 * event callback the adapter reports to afterwards, or the load error.
 */
public interface AdCallback<A, C> {
    C onSuccess(A ad);

    void onFailure(AdError error);
}
