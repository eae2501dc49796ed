package resources;

/** Opens once a resource has been released; waiters block until then. */
public final class ResourceReleaser {
    public boolean released;

    public synchronized void markReleased() {
        released = true;
        notifyAll();
    }

    public synchronized void awaitRelease() throws InterruptedException {
        while (!released) {
            wait();
        }
    }
}
