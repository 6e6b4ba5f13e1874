/*
 * Select-all style toggle over a Compose SnapshotStateList of ToggleState entries. When the list
 * holds exactly expectedSize entries, every entry is hidden; otherwise every entry is made
 * visible. Both kind branches behave the same way.
 */
package app.ui2;

import androidx.compose.runtime.snapshots.SnapshotStateList;
import app.playback.ui.ToggleState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import java.util.Iterator;

public final class ToggleAllItemsAction implements Function0 {
    public final SnapshotStateList items;
    /**
     * Compared against the live list size at invoke time, not the size when the action was built.
     */
    public final int expectedSize;
    public final int kind;

    public ToggleAllItemsAction(int expectedSize, int kind, SnapshotStateList items) {
        this.kind = kind;
        this.expectedSize = expectedSize;
        this.items = items;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (kind) {
            case 0:
                SnapshotStateList items = this.items;
                // Example: with expectedSize 4 and four entries, all four get setVisible(false);
                // with three entries, all three get setVisible(true). An empty list changes
                // nothing either way. Each element is cast to ToggleState.
                if (this.expectedSize == items.size()) {
                    Iterator iterator = items.iterator();
                    while (iterator.hasNext()) {
                        ((ToggleState) iterator.next()).setVisible(false);
                    }
                } else {
                    Iterator iterator2 = items.iterator();
                    while (iterator2.hasNext()) {
                        ((ToggleState) iterator2.next()).setVisible(true);
                    }
                }
                return Unit.INSTANCE;
            default:
                SnapshotStateList items2 = this.items;
                if (this.expectedSize == items2.size()) {
                    Iterator iterator3 = items2.iterator();
                    while (iterator3.hasNext()) {
                        ((ToggleState) iterator3.next()).setVisible(false);
                    }
                } else {
                    Iterator iterator4 = items2.iterator();
                    while (iterator4.hasNext()) {
                        ((ToggleState) iterator4.next()).setVisible(true);
                    }
                }
                return Unit.INSTANCE;
        }
    }
}
