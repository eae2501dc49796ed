package trackselection;

/** The track selector's settings that each selected track entry keeps. */
public final class SelectorParameters {
}
