package app.factory;

import java.util.HashMap;

import messaging.BinaryMessenger;

/**
 * One name, three roles: the app info an error-log report sends (appVersion, source, carrier),
 * a pigeon API's instance registry, codec and messenger, and a serialization module's serializer
 * maps, each keyed by base class.
 */
public final class CacheMaps {
    public Object appVersion;
    public Object source;
    public Object carrier;
    public Object registry;
    public Object codec;
    public BinaryMessenger binaryMessenger;
    /** Base class to a map of subclass to binding. */
    public final HashMap serializersByClass = new HashMap();
    /** Base class to a map of serial name to binding. */
    public final HashMap serializersByName = new HashMap();
    /** Base class to its default binding provider for a serial name (a function of the name). */
    public final HashMap providersByName = new HashMap();
    /** Base class to its default binding provider for an instance (a function of the instance). */
    public final HashMap providersByClass = new HashMap();

    public BinaryMessenger messenger() {
        return binaryMessenger;
    }
}
