/*
 * Orders values by mode, so one class provides five comparators: 0 by ascending layer, 1 a
 * multi-key ranking of q_2 entries, 2 ascending Long, 3 newest file first by lastModified, and any
 * other mode by ascending order.
 */
package app.ui;

import androidx.recyclerview.widget.q_2;

import java.io.File;
import java.util.Comparator;

import regions.LayeredRegion;
import sorting.OrderedEntry;

public final class OrderComparator implements Comparator {
    /**
     * Shared instance for ascending Long sorting.
     */
    public static final OrderComparator ASCENDING_LONG = new OrderComparator(2);
    public final int mode;

    public OrderComparator(int mode) {
        this.mode = mode;
    }

    @Override
    public final int compare(Object l, Object r) {
        switch (mode) {
            case 0: {
                return ((LayeredRegion) l).layer - ((LayeredRegion) r).layer;
            }

            case 1: {
                q_2 lp = (q_2) l;
                q_2 rp = (q_2) r;
                // Entries with a non-null d come first, then those with a true a. Next, larger b
                // leads: left b 3 against right b 5 gives 5-3=2, so the right entry sorts first.
                // Smaller c breaks the last tie.
                if ((lp.d == null) != (rp.d == null)) {
                    return lp.d == null ? 1 : -1;
                }
                if (lp.a != rp.a) {
                    return lp.a ? -1 : 1;
                }
                int wDiff = rp.b - lp.b;
                if (wDiff != 0) {
                    return wDiff;
                }
                int distanceDiff = lp.c - rp.c;
                return distanceDiff != 0 ? distanceDiff : 0;
            }

            case 2: {
                return Long.compare((Long) l, (Long) r);
            }

            case 3: {
                // Newest first: a left file modified at 5,000 ms and a right at 3,000 give -2,000,
                // so -1 and the left file leads. Reducing the long difference to its sign avoids
                // truncating it to int.
                long diff = ((File) r).lastModified() - ((File) l).lastModified();
                if (diff == 0) return 0;
                return diff < 0L ? -1 : 1;
            }

            default: {
                return ((OrderedEntry) l).order - ((OrderedEntry) r).order;
            }
        }
    }
}
