package functions;

/** A block of work run for its effect; it may throw. */
public interface BooleanSupplier {
    boolean invoke() throws Exception;
}
