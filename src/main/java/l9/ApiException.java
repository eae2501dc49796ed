package l9;

import com.google.android.gms.common.api.Status;

/** A failed API call; {@link #status} is the call's status. */
public class ApiException extends Exception {
    public final Status status;

    public ApiException(Status status) {
        super(status.a_5 + ": " + (status.b != null ? status.b : ""));
        this.status = status;
    }
}
