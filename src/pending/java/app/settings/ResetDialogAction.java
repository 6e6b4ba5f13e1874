/*
 * Closes a dialog and clears its selection in one action. Both branches set the visibility state
 * to false, the selected item to IdleState.INSTANCE and the pending item to null, in that order.
 * Variant 0 writes visibility through SettingsNavHostKt.setStateValue. Every other variant first
 * reads MainActivity.initMarker and then writes Boolean.FALSE directly.
 */
package app.settings;

import com.talvito.ellavan.MainActivity;

import androidx.compose.runtime.MutableState;
import app.artist.IdleState;

public final class ResetDialogAction implements kotlin.jvm.functions.Function0 {
    public final MutableState visibleState;
    public final MutableState selectedItem;
    public final MutableState pendingItem;
    /**
     * Only 0 picks the setStateValue path; any other value takes the default branch.
     */
    public final int variant;

    public ResetDialogAction(MutableState mutableState, MutableState mutableState2, MutableState mutableState3, int i) {
        this.variant = i;
        this.visibleState = mutableState;
        this.selectedItem = mutableState2;
        this.pendingItem = mutableState3;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                kotlin.Unit unit = lh.a0_2.a;
                SettingsNavHostKt.setStateValue(this.visibleState, false);
                this.selectedItem.setValue(IdleState.INSTANCE);
                this.pendingItem.setValue(null);
                return unit;
            default:
                int i = MainActivity.initMarker;
                this.visibleState.setValue(Boolean.FALSE);
                this.selectedItem.setValue(IdleState.INSTANCE);
                this.pendingItem.setValue(null);
                return lh.a0_2.a;
        }
    }
}
