package dg;

import kotlin.reflect.KClass;

/** Errors of polymorphic lookups. */
public final class ErrorReporter {
    private ErrorReporter() {
    }

    /** Throws IllegalArgumentException: no binding for the name in the base class's scope. */
    public static <T> T throwNotRegistered(String name, KClass<?> baseClass) {
        String scope = "in the scope of '" + baseClass.getSimpleName() + "'";
        throw new IllegalArgumentException(name == null
                ? "Class discriminator was missing and no default serializers were registered " + scope + "."
                : "Serializer for subclass '" + name + "' is not found " + scope + ".");
    }
}
