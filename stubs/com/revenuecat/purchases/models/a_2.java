// Stand-in for the obfuscated RevenueCat class a_2 (outside code that can't be had here).
package com.revenuecat.purchases.models;

public class a_2 implements kotlin.jvm.functions.Function1<Object, Object> {
    /** As a function object: which one; 15 loads the transport contexts that have stored events. */
    public int kind;

    public a_2() {
    }

    public a_2(int kind) {
        this.kind = kind;
    }

    /** Kind 15: the argument is the event store's SQLiteDatabase; the result a list of DeliveryContexts. */
    @Override
    public Object invoke(Object arg) {
        if (kind == 15) {
            return storage.EventStore.loadActiveContexts((android.database.sqlite.SQLiteDatabase) arg);
        }
        throw new UnsupportedOperationException("a_2 kind " + kind);
    }

    /** As an extension loader: the extension class to load and its constructor's parameter types. */
    public String extensionClassName;
    public Class<?>[] extensionParameterTypes = new Class<?>[0];

    /** The extension's constructor; ClassNotFoundException when the extension is not there. */
    public java.lang.reflect.Constructor<?> c() throws ClassNotFoundException, NoSuchMethodException {
        return Class.forName(extensionClassName).getConstructor(extensionParameterTypes);
    }

    /** Rethrows t wrapped in a RuntimeException. */
    public static void m(Throwable t) {
        throw new RuntimeException(t);
    }
}
