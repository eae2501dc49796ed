package apps;

import java.util.HashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.Consumer;

/** The named app instances of the process. named() of an unknown name throws IllegalStateException. */
public final class AppDirectory {
    private static final HashMap<String, AppDirectory> apps = new HashMap<>();

    public final String name;
    public boolean deleted;
    /** Told the app's name after it is deleted; an error thrown by one ends delete() with it. */
    public final CopyOnWriteArrayList<Consumer<String>> deleteListeners = new CopyOnWriteArrayList<>();

    private AppDirectory(String name) {
        this.name = name;
    }

    /** Returns the app with this name, creating it if needed. */
    public static AppDirectory create(String name) {
        synchronized (apps) {
            AppDirectory app = apps.get(name);
            if (app == null) {
                app = new AppDirectory(name);
                apps.put(name, app);
            }
            return app;
        }
    }

    public static AppDirectory named(String name) {
        synchronized (apps) {
            AppDirectory app = apps.get(name);
            if (app == null) {
                throw new IllegalStateException("App with name " + name + " doesn't exist.");
            }
            return app;
        }
    }

    /** Removes the app from the directory, then tells its delete listeners. */
    public void delete() {
        synchronized (apps) {
            apps.remove(name);
            deleted = true;
        }
        for (Consumer<String> listener : deleteListeners) {
            listener.accept(name);
        }
    }
}
