package codec;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** Helpers for channel messages and font metadata. */
public final class CodecUtils {
    private CodecUtils() {}

    /** The arguments as a new mutable list, in order (the positional layout of a Pigeon message). */
    public static List<Object> wrapArgs(Object... args) {
        return new ArrayList<>(Arrays.asList(args));
    }

    /**
     * Finds the emoji metadata in an OpenType font: the "Emji" (or older "emji") entry of its
     * "meta" table. Returns a view of the font buffer positioned at that data and limited to its
     * length. Throws IOException when the font has no such entry.
     */
    public static ByteBuffer readMetadata(ByteBuffer font) throws IOException {
        ByteBuffer b = font.duplicate().order(ByteOrder.BIG_ENDIAN);
        b.position(4);
        int numTables = b.getShort() & 0xFFFF;
        if (numTables > 100) {
            throw new IOException("Cannot read metadata.");
        }
        b.position(b.position() + 6);
        long metaOffset = -1;
        for (int i = 0; i < numTables; i++) {
            int tag = b.getInt();
            b.getInt();
            long offset = b.getInt() & 0xFFFFFFFFL;
            b.getInt();
            if (tag == 0x6D657461) { // "meta"
                metaOffset = offset;
                break;
            }
        }
        if (metaOffset != -1) {
            b.position((int) metaOffset + 12);
            long maps = b.getInt() & 0xFFFFFFFFL;
            for (long i = 0; i < maps; i++) {
                int tag = b.getInt();
                long dataOffset = b.getInt() & 0xFFFFFFFFL;
                long dataLength = b.getInt() & 0xFFFFFFFFL;
                if (tag == 0x456D6A69 || tag == 0x656D6A69) { // "Emji", "emji"
                    ByteBuffer out = font.duplicate();
                    out.position((int) (metaOffset + dataOffset));
                    out.limit((int) (metaOffset + dataOffset + dataLength));
                    return out;
                }
            }
        }
        throw new IOException("Cannot read metadata.");
    }
}
