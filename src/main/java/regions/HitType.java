package regions;

/** What a tap on an overlay region does. */
public enum HitType {
    CLICK,
    RESUME,
    SUSPEND,
    TOGGLE_PAUSE,
    END,
    CLOSE,
    OPEN_URL,
    BEGIN
}
