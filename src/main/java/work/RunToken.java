package work;

import app.holder.WorkId;

/** Marks one run of a unit of work. */
public final class RunToken {
    public final WorkId id;

    public RunToken(WorkId id) {
        this.id = id;
    }
}
