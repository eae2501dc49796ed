package init;

/** Told once initialisation has finished. */
public interface InitCallback {
    void onInitialized();
}
