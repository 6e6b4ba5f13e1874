/*
 * Supplies one reading of a lazy grid's scroll state, chosen by the fixed selector i: the first
 * visible item index (0), that item's scroll offset (1), or whether the first visible index is
 * above 0 (any other i).
 */
package app.player2;

import kotlin.jvm.functions.Function0;

public final class CounterSupplier implements Function0 {

    public CounterSupplier(androidx.compose.foundation.lazy.grid.LazyGridState listState, int i)
    {
        this.i = i;
        this.counter = listState;
    }

    @Override
    public final Object invoke()
    {
        switch (this.i) {
            case 0:
                return Integer.valueOf(this.counter.getFirstVisibleItemIndex());
            case 1:
                return Integer.valueOf(this.counter.getFirstVisibleItemScrollOffset());
            default:
                // For example, a first visible index of 3 gives true and 0 gives false.
                return Boolean.valueOf(this.counter.getFirstVisibleItemIndex() > 0);
        }
    }

    public final int i;
    public final androidx.compose.foundation.lazy.grid.LazyGridState counter;
}
