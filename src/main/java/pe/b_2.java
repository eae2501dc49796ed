package pe;

/** Failures of exhaustive branches. */
public final class b_2 {
    private b_2() {
    }

    /** A branch that no value should reach was reached: throws NoWhenBranchMatchedException. */
    public static void c() {
        throw new kotlin.NoWhenBranchMatchedException();
    }
}
