// Stand-in for the Google Mobile Ads SDK's internal class w9_2 (outside code that can't be had here).
package com.google.android.gms.internal.ads;

import android.view.KeyCharacterMap;

public final class w9_2 {
    public final int kind;
    /** A pending dead (combining) accent; 0 when there is none. */
    private int combining;

    public w9_2(int kind) {
        this.kind = kind;
    }

    /**
     * Kind 13, the key character combiner: a combining accent is held (joined with one already
     * held) and gives null; the next character is combined with the held accent where the two
     * combine. A code point of 0 (no character) gives null.
     */
    public Character a(int codePoint) {
        if ((codePoint & KeyCharacterMap.COMBINING_ACCENT) != 0) {
            int plain = codePoint & KeyCharacterMap.COMBINING_ACCENT_MASK;
            combining = combining != 0 ? KeyCharacterMap.getDeadChar(combining, plain) : plain;
            return null;
        }
        char result = (char) codePoint;
        if (combining != 0) {
            int combined = KeyCharacterMap.getDeadChar(combining, codePoint);
            if (combined > 0) {
                result = (char) combined;
            }
            combining = 0;
        }
        return result == 0 ? null : result;
    }
}
