package tokens;

import app.holder.WorkId;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import work.RunToken;

/** Run tokens by work id. Not synchronized: callers hold their own lock. */
public final class TokenStore {
    public final LinkedHashMap<WorkId, RunToken> tokensById = new LinkedHashMap<>();

    /** The token for the id, made and stored on first use. */
    public RunToken getToken(WorkId id) {
        RunToken token = tokensById.get(id);
        if (token == null) {
            token = new RunToken(id);
            tokensById.put(id, token);
        }
        return token;
    }

    /** Removes and returns the token for the id; null when there is none. */
    public RunToken takeToken(WorkId id) {
        return tokensById.remove(id);
    }

    /** Removes and returns every token whose id names the work spec, in insertion order. */
    public List<RunToken> listFor(String workSpecId) {
        ArrayList<RunToken> removed = new ArrayList<>();
        Iterator<Map.Entry<WorkId, RunToken>> it = tokensById.entrySet().iterator();
        while (it.hasNext()) {
            Map.Entry<WorkId, RunToken> entry = it.next();
            if (entry.getKey().workSpecId.equals(workSpecId)) {
                removed.add(entry.getValue());
                it.remove();
            }
        }
        return removed;
    }
}
