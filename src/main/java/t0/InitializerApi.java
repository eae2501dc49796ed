package t0;

import kotlin.jvm.functions.Function1;

/** Lets initialization tasks update a data store's data. */
public interface InitializerApi {
    /** Replaces the stored data with transform(current data). */
    void updateData(Function1<Object, Object> transform);
}
