package i5;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;

/**
 * The data transform that runs the migrations {@link #migrations} (DataMigration items) in order: each one
 * that wants to migrate the data does so, and its cleanUp is queued in {@link #cleanUps} as a suspend
 * lambda to run after the data was stored.
 */
public final class DataMigrationTransform implements Function1<Object, Object> {
    public final List<?> migrations;
    @SuppressWarnings("rawtypes")
    public final List cleanUps;
    public final Continuation<?> c;

    public DataMigrationTransform(List<?> migrations, @SuppressWarnings("rawtypes") List cleanUps, Continuation<?> completion) {
        this.migrations = migrations;
        this.cleanUps = cleanUps;
        this.c = completion;
    }

    @Override
    @SuppressWarnings("unchecked")
    public Object invoke(Object data) {
        Object current = data;
        for (Object item : migrations) {
            DataMigration migration = (DataMigration) item;
            if (migration.shouldMigrate(current)) {
                cleanUps.add((Function1<Continuation<? super Unit>, Object>) continuation -> {
                    migration.cleanUp();
                    return Unit.INSTANCE;
                });
                current = migration.migrate(current);
            }
        }
        return current;
    }
}
