package webview;

/** A link in a callback chain: it leads to its target (the next link or the final listener). */
public final class LinkedCallback {
    public Object target;

    public LinkedCallback(Object target) {
        this.target = target;
    }
}
