package resize;

/** Told the new size once a platform view has been resized. */
public interface ResizeCallback {
    void run(double width, double height);
}
