package guard;

/** A block of work run inside a guard (for example a critical section); returns its result. */
public interface GuardedBlock {
    Object execute();
}
