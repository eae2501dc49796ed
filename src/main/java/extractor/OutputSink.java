package extractor;

/** Gives the output for each track an extractor finds. */
public interface OutputSink {
    SampleOutput track(int id, int type);
}
