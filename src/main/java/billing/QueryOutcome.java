package billing;

import java.util.List;

/** A product details query's answer: the details found and the products that could not be fetched. */
public final class QueryOutcome {
    public final List details;
    public final List unfetched;

    public QueryOutcome(List details, List unfetched) {
        this.details = details;
        this.unfetched = unfetched;
    }
}
