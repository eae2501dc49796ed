package app.factory;

/** Holds the engine configuration a Flutter engine is started with. */
public final class EngineHolder {
    public final Object engineConfig;

    public EngineHolder(Object engineConfig) {
        this.engineConfig = engineConfig;
    }
}
