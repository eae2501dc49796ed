// Stand-in for the measurement SDK's internal class uc_2, a flag-update message listing changed flag names (outside code that can't be had here).
package com.google.android.gms.internal.measurement;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public final class uc_2 {
    public final List<String> names;

    public uc_2(List<String> names) {
        this.names = names;
    }

    /** The names of the changed flags. */
    public Collection t() {
        return names;
    }

    /** Parses protobuf bytes: field 1 is a repeated string name; other fields are skipped. */
    public static uc_2 u(byte[] bytes, x0_2 registry) throws q1_2 {
        List<String> names = new ArrayList<>();
        int[] pos = {0};
        while (pos[0] < bytes.length) {
            long tag = varint(bytes, pos);
            int wire = (int) (tag & 7);
            if (wire == 0) {
                varint(bytes, pos);
            } else if (wire == 2) {
                long len = varint(bytes, pos);
                if (len < 0 || len > bytes.length - pos[0]) {
                    throw new q1_2("Truncated message");
                }
                if ((tag >>> 3) == 1) {
                    names.add(new String(bytes, pos[0], (int) len, StandardCharsets.UTF_8));
                }
                pos[0] += (int) len;
            } else if (wire == 1 || wire == 5) {
                pos[0] += wire == 1 ? 8 : 4;
                if (pos[0] > bytes.length) {
                    throw new q1_2("Truncated message");
                }
            } else {
                throw new q1_2("Invalid wire type " + wire);
            }
        }
        return new uc_2(names);
    }

    private static long varint(byte[] bytes, int[] pos) throws q1_2 {
        long value = 0;
        for (int shift = 0; shift < 64; shift += 7) {
            if (pos[0] >= bytes.length) {
                throw new q1_2("Truncated message");
            }
            byte b = bytes[pos[0]++];
            value |= (long) (b & 0x7f) << shift;
            if (b >= 0) {
                return value;
            }
        }
        throw new q1_2("Malformed varint");
    }
}
