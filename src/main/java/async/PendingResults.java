package async;

import pending.PendingResult;

/** Factory for finished results. */
public final class PendingResults {
    private PendingResults() {
    }

    /** A result already completed successfully with value. */
    public static PendingResult completed(Object value) {
        return new PendingResult(value, null);
    }
}
