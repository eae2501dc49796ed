package zf;

import java.util.HashMap;
import java.util.Map;

import kotlin.reflect.KClass;
import serialization.ResolvedBinding;

/** The polymorphic bindings of one base class that it knows itself, by serial name and by class. */
public final class BindingScope {
    public final KClass<?> base;
    public final Map<String, ResolvedBinding<?>> bindingsByName = new HashMap<>();
    public final Map<KClass<?>, ResolvedBinding<?>> bindingsByClass = new HashMap<>();

    public BindingScope(KClass<?> baseClass) {
        this.base = baseClass;
    }

    public KClass<?> baseClass() {
        return base;
    }
}
