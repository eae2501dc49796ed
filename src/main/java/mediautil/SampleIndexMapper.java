package mediautil;

/** Maps a time in microseconds to the index of the sample playing then. */
public interface SampleIndexMapper {
    long toSampleIndex(long timeUs);
}
