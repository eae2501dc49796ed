/*
 * Media kinds of an ad, each with a fixed integer code.
 */
package ads.controller;

public enum MediaKind {
    NOT_LOADED(0),
    MOVIE(1),
    IMAGE(2);

    public final int code;

    MediaKind(int code) {
        this.code = code;
    }
}
