// Stand-in for the Google Mobile Ads SDK's bundled track-id generator, obfuscated x9_2 (outside code that can't be had here).
package com.google.android.gms.internal.ads;

public final class x9_2 {
    private final String prefix;
    private final int firstTrackId;
    private final int increment;
    /** The current track id; Integer.MIN_VALUE before a() is first called. */
    public int d = Integer.MIN_VALUE;
    /** The current format id: "<program>/<track id>", or the track id alone without a program. */
    public String e;

    public x9_2(int programNumber, int firstTrackId, int increment) {
        this.prefix = programNumber != Integer.MIN_VALUE ? programNumber + "/" : "";
        this.firstTrackId = firstTrackId;
        this.increment = increment;
    }

    /** Moves on to the next track id. */
    public void a() {
        d = d == Integer.MIN_VALUE ? firstTrackId : d + increment;
        e = prefix + d;
    }

    /** Throws IllegalStateException when a() was never called. */
    public void b() {
        if (d == Integer.MIN_VALUE) {
            throw new IllegalStateException("generateNewId() must be called before retrieving ids.");
        }
    }
}
