/*
 * Clears a selection kept in Compose state when run as a no-argument callback: it writes false to
 * expandedState, empties items and returns Unit.
 */
package app.ui;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.snapshots.SnapshotStateList;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;

/**
 * All kinds close selection mode and empty the list. kinds 0 and 1 use setFlag, the default sets
 * the state directly.
 */
public final class ClearSelectionAction implements Function0 {
    /**
     * Only 0, 1 and other values are told apart, and 0 and 1 run the same steps.
     */
    public final int kind;
    public final SnapshotStateList items;
    public final MutableState expandedState;

    public ClearSelectionAction(SnapshotStateList items, MutableState expandedState, int kind) {
        this.kind = kind;
        this.items = items;
        this.expandedState = expandedState;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                LyricsSliderKt.setFlag(this.expandedState, false);
                this.items.clear();
                break;
            case 1:
                LyricsSliderKt.setFlag(this.expandedState, false);
                this.items.clear();
                break;
            default:
                // This writes Boolean.FALSE through MutableState.setValue directly, so this path
                // does not depend on LyricsSliderKt.
                this.expandedState.setValue(Boolean.FALSE);
                this.items.clear();
                break;
        }
        // Unit.INSTANCE is the result a Kotlin Function0 returns when it has nothing to give back.
        return Unit.INSTANCE;
    }


}
