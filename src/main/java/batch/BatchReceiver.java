package batch;

import java.util.ArrayList;

/** Takes a batch of items. */
public interface BatchReceiver {
    void receive(ArrayList batch);
}
