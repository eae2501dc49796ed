package upload;

import app.factory.TransportHolder;

/** An upload job for one transport. */
public final class UploadJob {
    public final TransportHolder transportHolder;

    public UploadJob(TransportHolder transportHolder) {
        this.transportHolder = transportHolder;
    }
}
