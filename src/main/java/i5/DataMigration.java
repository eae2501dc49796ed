package i5;

/** A migration of stored data: applied when shouldMigrate says so, cleaned up afterwards. */
public interface DataMigration {
    boolean shouldMigrate(Object data);

    Object migrate(Object data);

    void cleanUp();
}
