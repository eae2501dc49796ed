package worker;

import download.DownloadClient;

/** A message to a download client on its thread. Kind 2 stops the download. */
public final class ClientRunnable implements Runnable {
    public final DownloadClient client;
    public final int kind;

    public ClientRunnable(DownloadClient client, int kind) {
        this.client = client;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 2) {
            client.stop();
        }
    }
}
