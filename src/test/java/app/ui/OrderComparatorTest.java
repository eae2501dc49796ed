/*
 * Checks each OrderComparator mode by sorting a copied list against an expected order: layered
 * regions by layer, task objects by several fields, longs ascending, files newest first, and
 * ordered entries by number.
 */
package app.ui;

import static org.junit.Assert.assertEquals;

import androidx.recyclerview.widget.q_2;
import java.io.File;
import java.util.*;
import org.junit.Test;

public class OrderComparatorTest {
    /**
     * Copies the items so sorting leaves the argument array alone.
     */
    private static List<Object> sort(Comparator<Object> order, Object... items) {
        List<Object> list = new ArrayList<>(Arrays.asList(items));
        list.sort(order);
        return list;
    }

    private static q_2 task(boolean now, int velocity, int distance, Object view) {
        q_2 task = new q_2();
        task.a = now;
        task.b = velocity;
        task.c = distance;
        task.d = view;
        return task;
    }

    @Test
    public void eachModeOrdersItsOwnKind() throws Exception {
        regions.LayeredRegion top = new regions.LayeredRegion(3);
        regions.LayeredRegion bottom = new regions.LayeredRegion(-1);
        // Layer -1 sorts before layer 3.
        assertEquals(List.of(bottom, top), sort(new OrderComparator(0), top, bottom));

        q_2 unused = task(true, 9, 0, null);
        q_2 urgent = task(true, 0, 9, "rv");
        q_2 fast = task(false, 5, 9, "rv");
        q_2 fastNear = task(false, 5, 1, "rv");
        q_2 slow = task(false, 1, 0, "rv");
        // Tasks without a view come last; among the rest, a true now comes first, then higher
        // velocity, then smaller distance.
        assertEquals(List.of(urgent, fastNear, fast, slow, unused),
                sort(new OrderComparator(1), unused, slow, fast, fastNear, urgent));

        // Long.MIN_VALUE still sorts first, so the comparison holds at the bottom of the range.
        assertEquals(List.of(Long.MIN_VALUE, 5L, 9L), sort(OrderComparator.ASCENDING_LONG, 9L, Long.MIN_VALUE, 5L));

        // Modification times further apart than an int of milliseconds can hold.
        File old = File.createTempFile("old", null);
        File recent = File.createTempFile("recent", null);
        old.setLastModified(1_000_000_000_000L);
        recent.setLastModified(1_700_000_000_000L);
        // The later modification time sorts first.
        assertEquals(List.of(recent, old), sort(new OrderComparator(3), old, recent));
        old.delete();
        recent.delete();

        sorting.OrderedEntry second = new sorting.OrderedEntry(2);
        sorting.OrderedEntry first = new sorting.OrderedEntry(-1);
        assertEquals(List.of(first, second), sort(new OrderComparator(4), second, first));
    }
}
