package extractor;

import util.ByteReader;

/** Closed-caption (CEA-608/708) data carried in SEI / user data. */
public final class CaptionSei {
    /** "No time": samples are written without metadata. */
    public static final long TIME_UNSET = Long.MIN_VALUE + 1;

    private CaptionSei() {
    }

    /**
     * Reads a cc_data header and hands its cc_count * 3 bytes to every output, each from the same
     * start, as a key-frame sample at timeUs. Nothing is written when process_cc_data_flag (0x40
     * of the first byte) is clear.
     */
    public static void consume(long timeUs, ByteReader data, SampleOutput[] outputs) {
        int first = data.readUnsignedByte();
        if ((first & 0x40) == 0) {
            return;
        }
        data.skipBytes(1);
        int size = (first & 0x1F) * 3;
        int start = data.getPosition();
        for (SampleOutput output : outputs) {
            data.setPosition(start);
            output.sampleData(data, size);
            if (timeUs != TIME_UNSET) {
                output.sampleMetadata(timeUs, 1, size, 0);
            }
        }
    }
}
