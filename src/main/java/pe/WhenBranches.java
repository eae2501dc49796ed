package pe;

/** Failures of exhaustive branches. */
public final class WhenBranches {
    private WhenBranches() {
    }

    /** A branch that no value should reach was reached: throws NoWhenBranchMatchedException. */
    public static void throwNoWhenBranchMatched() {
        throw new kotlin.NoWhenBranchMatchedException();
    }
}
