package jobs;

/** A unit of work handed to a Dispatcher. */
public interface Job extends Runnable {
}
