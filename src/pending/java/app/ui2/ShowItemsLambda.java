/*
 * Opens a tab-specific dialog. invoke builds a ShowTabContent for the chosen kind, wraps it in
 * j1.g_2 with true and a per-kind integer, and shows it through DialogState. The selected state,
 * the item list and the host itself are all passed into that content.
 */
package app.ui2;

import androidx.compose.runtime.snapshots.SnapshotStateList;
import androidx.compose.runtime.MutableState;
import app.ui.DialogState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ShowItemsLambda implements Function0 {
    public final DialogState host;
    public final int kind;
    public final MutableState selectedState;
    public final SnapshotStateList items;

    public ShowItemsLambda(int i, MutableState mutableState, SnapshotStateList snapshotStateList, DialogState dialogState) {
        this.kind = i;
        this.host = dialogState;
        this.items = snapshotStateList;
        this.selectedState = mutableState;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Kinds 0 to 5 pass their own number to ShowTabContent; any other kind, such as 9 or -1,
        // becomes 6.
        switch (this.kind) {
            case 0:
                // The same host both shows this content and is handed to it, and each branch uses
                // its own fixed integer in j1.g_2.
                this.host.show(new j1.g_2(new ShowTabContent(0, this.selectedState, this.items, this.host), true, -1898722716));
                break;
            case 1:
                this.host.show(new j1.g_2(new ShowTabContent(1, this.selectedState, this.items, this.host), true, -418530422));
                break;
            case 2:
                this.host.show(new j1.g_2(new ShowTabContent(2, this.selectedState, this.items, this.host), true, -2118036127));
                break;
            case 3:
                this.host.show(new j1.g_2(new ShowTabContent(3, this.selectedState, this.items, this.host), true, -1561569332));
                break;
            case 4:
                this.host.show(new j1.g_2(new ShowTabContent(4, this.selectedState, this.items, this.host), true, 332221610));
                break;
            case 5:
                this.host.show(new j1.g_2(new ShowTabContent(5, this.selectedState, this.items, this.host), true, 767617121));
                break;
            default:
                this.host.show(new j1.g_2(new ShowTabContent(6, this.selectedState, this.items, this.host), true, -562512172));
                break;
        }
        return Unit.INSTANCE;
    }
}
