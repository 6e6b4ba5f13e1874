/*
 * Compares chart entries by value with the arguments swapped, reversing the order given by
 * Helpers.compareNullable.
 */
package app.ui;

import app.prefs.Helpers;
import chart.ChartEntry;

import java.util.Comparator;

public final class ValueComparator implements Comparator {
    @Override
    public final int compare(Object t1, Object t2) {
        return Helpers.compareNullable(((ChartEntry) t2).value, ((ChartEntry) t1).value);
    }
}
