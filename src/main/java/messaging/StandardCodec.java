/*
 * Converts values to and from a compact little-endian byte form. encodeMessage fills a growable
 * Out through the recursive writeValue, then copies the bytes into a direct buffer. decodeMessage
 * walks a buffer with the mirror-image readValue and fails if bytes are left over. Both sides
 * share one layout: a type byte, then a size from writeSize/readSize for strings, arrays, lists
 * and maps. Zero padding before 4- and 8-byte numbers is measured from the buffer's start.
 */
package messaging;

import java.io.ByteArrayOutputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The standard binary message codec: null, booleans, int, long, double, String, byte/int/long/
 * double/float arrays, lists and maps, each written as a type byte and its value (sizes in 1, 3
 * or 5 bytes, numbers aligned to their width, little-endian). Encoded buffers start at position 0.
 */
public class StandardCodec implements MessageCodec {
    public static final StandardCodec INSTANCE = new StandardCodec();

    @Override
    public ByteBuffer encodeMessage(Object message) {
        // A null message yields no buffer at all, not the one-byte type-0 encoding that writeValue
        // would produce for null.
        if (message == null) {
            return null;
        }
        Out out = new Out();
        writeValue(out, message);
        // bytes() exposes the stream's whole backing array, which is usually longer than what was
        // written, so only size() bytes are copied.
        ByteBuffer buffer = ByteBuffer.allocateDirect(out.size());
        buffer.put(out.bytes(), 0, out.size());
        // Rewinding sets position 0, so the reader's alignment, measured from position, lines up
        // with the writer's, which is measured from count.
        buffer.rewind();
        return buffer;
    }

    @Override
    public Object decodeMessage(ByteBuffer message) {
        if (message == null) {
            return null;
        }
        // This sets the order on the caller's own buffer, so the multi-byte reads below match
        // putLong's least-significant-first output.
        message.order(ByteOrder.LITTLE_ENDIAN);
        Object value = readValue(message);
        // Bytes left after one complete value mean the input is not a single message.
        if (message.hasRemaining()) {
            throw new IllegalArgumentException("Message corrupted");
        }
        return value;
    }

    protected static final class Out extends ByteArrayOutputStream {
        byte[] bytes() {
            return buf;
        }

        /**
         * Emits the low width bytes of v, least significant first, and drops the higher bytes;
         * e.g. putLong(0x0102, 2) writes 0x02 then 0x01.
         */
        void putLong(long v, int width) {
            for (int i = 0; i < width; i++) {
                write((int) (v >> (8 * i)));
            }
        }

        /**
         * Pads with zeros up to the next multiple; e.g. count 5 with alignment 8 gives mod 5, then
         * three zeros, reaching count 8. An aligned count gets no padding.
         */
        void align(int alignment) {
            int mod = count % alignment;
            for (int i = 0; mod != 0 && i < alignment - mod; i++) {
                write(0);
            }
        }
    }

    /**
     * 0..253 fit in one byte; 254 marks a two-byte size and 255 a four-byte size. For example, 300
     * becomes 254, 0x2C, 0x01.
     */
    private static void writeSize(Out out, int size) {
        if (size < 254) {
            out.write(size);
        } else if (size <= 0xffff) {
            out.write(254);
            out.putLong(size, 2);
        } else {
            out.write(255);
            out.putLong(size, 4);
        }
    }

    protected void writeValue(Out out, Object value) {
        if (value == null) {
            out.write(0);
        } else if (value instanceof Boolean) {
            out.write((Boolean) value ? 1 : 2);
        } else if (value instanceof Integer || value instanceof Short || value instanceof Byte) {
            // Short and Byte share this 4-byte int form, so they decode as Integer.
            out.write(3);
            out.putLong(((Number) value).intValue(), 4);
        } else if (value instanceof Long) {
            out.write(4);
            out.putLong((Long) value, 8);
        } else if (value instanceof Float || value instanceof Double) {
            // Float is widened to double here, so it decodes as Double.
            out.write(6);
            // Padding comes after the type byte: a lone double has its type byte at 0, then seven
            // zeros, then its bits at 8, 16 bytes in all.
            out.align(8);
            out.putLong(Double.doubleToLongBits(((Number) value).doubleValue()), 8);
        } else if (value instanceof CharSequence) {
            out.write(7);
            byte[] bytes = value.toString().getBytes(StandardCharsets.UTF_8);
            writeSize(out, bytes.length);
            out.write(bytes, 0, bytes.length);
        } else if (value instanceof byte[]) {
            out.write(8);
            byte[] bytes = (byte[]) value;
            writeSize(out, bytes.length);
            out.write(bytes, 0, bytes.length);
        } else if (value instanceof int[]) {
            out.write(9);
            int[] array = (int[]) value;
            writeSize(out, array.length);
            // Only the elements are aligned; the size stays unpadded right after the type byte.
            out.align(4);
            for (int v : array) {
                out.putLong(v, 4);
            }
        } else if (value instanceof long[]) {
            out.write(10);
            long[] array = (long[]) value;
            writeSize(out, array.length);
            out.align(8);
            for (long v : array) {
                out.putLong(v, 8);
            }
        } else if (value instanceof double[]) {
            out.write(11);
            double[] array = (double[]) value;
            writeSize(out, array.length);
            out.align(8);
            for (double v : array) {
                out.putLong(Double.doubleToLongBits(v), 8);
            }
        } else if (value instanceof List) {
            out.write(12);
            List<?> list = (List<?>) value;
            writeSize(out, list.size());
            for (Object item : list) {
                writeValue(out, item);
            }
        } else if (value instanceof Map) {
            out.write(13);
            Map<?, ?> map = (Map<?, ?>) value;
            writeSize(out, map.size());
            for (Map.Entry<?, ?> entry : map.entrySet()) {
                writeValue(out, entry.getKey());
                writeValue(out, entry.getValue());
            }
        } else if (value instanceof float[]) {
            out.write(14);
            float[] array = (float[]) value;
            writeSize(out, array.length);
            out.align(4);
            for (float v : array) {
                out.putLong(Float.floatToIntBits(v), 4);
            }
        } else {
            throw new IllegalArgumentException("Unsupported value: '" + value + "' of type '" + value.getClass() + "'");
        }
    }

    private static int readSize(ByteBuffer in) {
        int b = in.get() & 0xff;
        if (b < 254) {
            return b;
        }
        // getChar reads two bytes as an unsigned 0..65535 value, matching the upper bound
        // writeSize uses for the 254 form.
        return b == 254 ? in.getChar() : in.getInt();
    }

    private static void align(ByteBuffer in, int alignment) {
        // This skips the padding that Out.align wrote, so it lines up only when the message starts
        // at buffer index 0.
        int mod = in.position() % alignment;
        if (mod != 0) {
            in.position(in.position() + alignment - mod);
        }
    }

    protected Object readValue(ByteBuffer in) {
        // An empty or exhausted buffer is reported as corruption rather than as a buffer
        // underflow.
        if (!in.hasRemaining()) {
            throw new IllegalArgumentException("Message corrupted");
        }
        // get() is signed, so type bytes above 127 become negative and reach the default case.
        int type = in.get();
        switch (type) {
            case 0:
                return null;
            case 1:
                return Boolean.TRUE;
            case 2:
                return Boolean.FALSE;
            case 3:
                return in.getInt();
            case 4:
                return in.getLong();
            case 6:
                align(in, 8);
                return in.getDouble();
            case 7:
            case 8: {
                byte[] bytes = new byte[readSize(in)];
                in.get(bytes);
                return type == 7 ? new String(bytes, StandardCharsets.UTF_8) : bytes;
            }
            case 9: {
                int[] array = new int[readSize(in)];
                align(in, 4);
                // The view takes this buffer's byte order and starts at its position but does not
                // move it, hence the manual advance on the next line.
                in.asIntBuffer().get(array);
                in.position(in.position() + 4 * array.length);
                return array;
            }
            case 10: {
                long[] array = new long[readSize(in)];
                align(in, 8);
                in.asLongBuffer().get(array);
                in.position(in.position() + 8 * array.length);
                return array;
            }
            case 11: {
                double[] array = new double[readSize(in)];
                align(in, 8);
                in.asDoubleBuffer().get(array);
                in.position(in.position() + 8 * array.length);
                return array;
            }
            case 12: {
                int size = readSize(in);
                List<Object> list = new ArrayList<>(size);
                for (int i = 0; i < size; i++) {
                    list.add(readValue(in));
                }
                return list;
            }
            case 13: {
                int size = readSize(in);
                // Duplicate keys keep the later value, so the map can end up smaller than size.
                Map<Object, Object> map = new HashMap<>();
                for (int i = 0; i < size; i++) {
                    // Java evaluates arguments left to right, so the key is read before its value,
                    // as the writer wrote them.
                    map.put(readValue(in), readValue(in));
                }
                return map;
            }
            case 14: {
                float[] array = new float[readSize(in)];
                align(in, 4);
                in.asFloatBuffer().get(array);
                in.position(in.position() + 4 * array.length);
                return array;
            }
            default:
                throw new IllegalArgumentException("Message corrupted");
        }
    }
}
