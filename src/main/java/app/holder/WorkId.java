/*
 * Two ids are equal only when both spec id and generation match, so the same spec at generations 1
 * and 2 counts as two keys.
 */
package app.holder;

/** A work spec id with the generation of that spec. */
public final class WorkId {
    public final String workSpecId;
    public final int generation;

    public WorkId(String workSpecId, int generation) {
        this.workSpecId = workSpecId;
        this.generation = generation;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof WorkId && ((WorkId) other).workSpecId.equals(workSpecId) && ((WorkId) other).generation == generation;
    }

    @Override
    public int hashCode() {
        // Uses the same two fields as equals, so ("a", 1) and ("a", 2) hash one apart.
        return 31 * workSpecId.hashCode() + generation;
    }

    @Override
    public String toString() {
        return "WorkId(workSpecId=" + workSpecId + ", generation=" + generation + ")";
    }
}
