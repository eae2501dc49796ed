package i5;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;

/**
 * The data transform that runs the migrations {@link #a} (DataMigration items) in order: each one
 * that wants to migrate the data does so, and its cleanUp is queued in {@link #b} as a suspend
 * lambda to run after the data was stored.
 */
public final class DataMigrationTransform implements Function1<Object, Object> {
    public final List<?> a;
    @SuppressWarnings("rawtypes")
    public final List b;
    public final Continuation<?> c;

    public DataMigrationTransform(List<?> migrations, @SuppressWarnings("rawtypes") List cleanUps, Continuation<?> completion) {
        this.a = migrations;
        this.b = cleanUps;
        this.c = completion;
    }

    @Override
    @SuppressWarnings("unchecked")
    public Object invoke(Object data) {
        Object current = data;
        for (Object item : a) {
            DataMigration migration = (DataMigration) item;
            if (migration.shouldMigrate(current)) {
                b.add((Function1<Continuation<? super Unit>, Object>) continuation -> {
                    migration.cleanUp();
                    return Unit.INSTANCE;
                });
                current = migration.migrate(current);
            }
        }
        return current;
    }
}
