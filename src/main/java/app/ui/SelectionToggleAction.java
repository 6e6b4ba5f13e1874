/*
 * Click action that adds an index to a shared snapshot list and updates two state flags. The first
 * click only opens the expanded state and records the index; later clicks add more entries up to
 * five, or raise the limit flag once the list is full.
 */
package app.ui;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.snapshots.SnapshotStateList;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;

public final class SelectionToggleAction implements Function0 {
    public final SnapshotStateList items;
    public final int index;
    public final boolean allowRemove;
    /**
     * Read and written on each click: while it is false, the next click both sets it and records
     * the index.
     */
    public final MutableState expandedState;
    /**
     * Set to true only when removal is not allowed and the list already holds five or more items.
     */
    public final MutableState limitReachedState;

    public SelectionToggleAction(SnapshotStateList items, int index, boolean allowRemove, MutableState expandedState, MutableState limitReachedState) {
        this.items = items;
        this.index = index;
        this.allowRemove = allowRemove;
        this.expandedState = expandedState;
        this.limitReachedState = limitReachedState;
    }

    @Override
    public final Object invoke() {
        int i = LyricsSliderKt.getDefaultIndex();
        // The first click records the index regardless of allowRemove or list size, so the list
        // can pass five only when this branch runs on an already large list.
        if (!((Boolean) this.expandedState.getValue()).booleanValue()) {
            this.expandedState.setValue(Boolean.TRUE);
            this.items.add(Integer.valueOf(this.index));
        } else if (!this.allowRemove && this.items.size() < 5) {
            this.items.add(Integer.valueOf(this.index));
        } else if (!this.allowRemove) {
            this.limitReachedState.setValue(Boolean.TRUE);
        }
        return Unit.INSTANCE;
    }
}
