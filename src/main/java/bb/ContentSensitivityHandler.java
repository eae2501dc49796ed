package bb;

/** Reads and sets the content sensitivity of the app's view (0 auto, 1 sensitive, 2 not sensitive). */
public interface ContentSensitivityHandler {
    int getContentSensitivity();

    void setContentSensitivity(int sensitivity);
}
