package x9;

import ha.Task;

/** The local app set ID client used when the service one cannot answer; getAppSetIdInfo() starts the lookup. */
public interface LocalAppSetIdClient {
    Task getAppSetIdInfo();
}
