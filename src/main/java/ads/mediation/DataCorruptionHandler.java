package ads.mediation;

import kotlin.jvm.functions.Function1;

/** Handles a corrupted data file: the data to use instead comes from {@link #produceNewData}. */
public final class DataCorruptionHandler {
    public final Function1<Exception, Object> produceNewData;

    public DataCorruptionHandler(Function1<Exception, Object> produceNewData) {
        this.produceNewData = produceNewData;
    }

    /** The replacement data for the file that failed to read with the exception. */
    public Object handleCorruption(Exception ex) {
        return produceNewData.invoke(ex);
    }
}
