package layout;

/** A part that adapts itself to a new display spec. */
public interface SpecAware {
    void applySpec(DisplaySpec spec);
}
