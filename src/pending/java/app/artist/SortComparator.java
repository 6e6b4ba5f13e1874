/*
 * Comparator with three orderings chosen by kind: 0 compares ItemWithValue entries by their item's
 * sortKey, 1 compares the Boolean second values of Pairs, and any other kind compares streaming
 * Formats by sortKey.
 */
package app.artist;

import com.obdenix.innertube.models.response.PlayerResponse;

import java.util.Comparator;

import app.db.entities.ItemWithValue;

public final class SortComparator implements Comparator {

    // selects which values are compared
    public final int kind;

    public SortComparator(int kind) {
        this.kind = kind;
    }

    @Override
    public final int compare(Object first, Object second) {
        switch (kind) {
            case 0:
                // Both arguments are cast to the type of the chosen case, so a list mixing element
                // types throws ClassCastException.
                return je.v8_2.h(((ItemWithValue) first).item.sortKey, ((ItemWithValue) second).item.sortKey);
            case 1:
                // descending by the pair's second value
                return je.v8_2.h((Boolean) ((kotlin.Pair) second).b, (Boolean) ((kotlin.Pair) first).b);
            default:
                return je.v8_2.h(((PlayerResponse.StreamingData.Format) first).sortKey, ((PlayerResponse.StreamingData.Format) second).sortKey);
        }
    }
}
