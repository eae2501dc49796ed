package cg;

import app.factory.CacheMaps;

/** A format's registry of polymorphic bindings, by base class. */
public final class ScopeRegistry {
    public final CacheMaps maps;

    public ScopeRegistry(CacheMaps maps) {
        this.maps = maps;
    }

    /** The binding maps: by serial name and by class, plus default providers, each per base class. */
    public CacheMaps registry() {
        return maps;
    }
}
