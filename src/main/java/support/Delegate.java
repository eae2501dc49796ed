package support;

import platformviews.ViewRequest;

/** Creates the platform view a request describes. */
public interface Delegate {
    void create(ViewRequest request);
}
