package common;

/** The time policy of report workers. */
public interface TimeSource {
}
