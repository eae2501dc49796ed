// Stand-in for the Google Mobile Ads SDK's internal class yd (outside code that can't be had here).
package com.google.android.gms.internal.ads;

/** App attestation info: present flag, id (64 zeros when unset), token state. */
public final class yd {
    public final boolean present;
    public final String id;
    public final boolean hasToken;
    public final Token token;

    public yd(boolean present, String id, boolean hasToken, Token token) {
        this.present = present;
        this.id = id;
        this.hasToken = hasToken;
        this.token = token;
    }

    public boolean Z() {
        return present;
    }

    public String u0() {
        return id;
    }

    public boolean y0() {
        return hasToken;
    }

    public Token z0() {
        return token;
    }

    /** Token state: whether it is valid and its expiry (-2 when unknown). */
    public static final class Token {
        public final boolean valid;
        public final long expiry;

        public Token(boolean valid, long expiry) {
            this.valid = valid;
            this.expiry = expiry;
        }

        public boolean z() {
            return valid;
        }

        public long A() {
            return expiry;
        }
    }
}
