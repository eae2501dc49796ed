package app.holder;

import androidx.work.impl.WorkDatabase;

/** The work-spec queries; they run against this database. */
public final class WorkSpecQueries {
    public final WorkDatabase database;

    public WorkSpecQueries(WorkDatabase database) {
        this.database = database;
    }
}
