package extractor;

import media.TrackFormat;
import util.ByteReader;

/** Receives one track's format and samples. */
public interface SampleOutput {
    void setFormat(TrackFormat format);

    /** Takes the next length bytes of sample data from the reader. */
    void sampleData(ByteReader data, int length);

    /** Ends a sample of size bytes at time timeUs; offset counts bytes written after it. */
    void sampleMetadata(long timeUs, int flags, int size, int offset);
}
