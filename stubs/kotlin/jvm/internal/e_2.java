// Stand-in for the Kotlin runtime's class reference (KClass) kotlin.jvm.internal.ClassReference, obfuscated e_2 (outside code that can't be had here).
package kotlin.jvm.internal;

public final class e_2<T> {
    public final Class<T> jClass;

    public e_2(Class<T> jClass) {
        this.jClass = jClass;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof e_2 && ((e_2<?>) other).jClass == jClass;
    }

    @Override
    public int hashCode() {
        return jClass.hashCode();
    }

    @Override
    public String toString() {
        return jClass + " (Kotlin reflection is not available)";
    }
}
