package m9;

/** A callback handed with a measurement source (not kept by TaggedDelegate kind 22). */
public interface f_2 {
}
