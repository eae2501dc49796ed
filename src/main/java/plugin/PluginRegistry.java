package plugin;

import java.util.HashMap;

/** The plug-in instances of the process, by name. */
public final class PluginRegistry {
    public static final HashMap instances = new HashMap();

    private PluginRegistry() {
    }
}
