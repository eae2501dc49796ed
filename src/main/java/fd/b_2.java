package fd;

/** Provides a value each time it is asked. */
public interface b_2 {
    Object get();
}
