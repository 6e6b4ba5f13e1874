/*
 * Toggles which index a shared int state selects. Invoking it stores this action's index, or -1
 * when that index is already the one selected.
 */
package app.actions;

import androidx.compose.runtime.MutableIntState;

import kotlin.jvm.functions.Function0;
import kotlin.Unit;

public final class SetIndexAction implements Function0 {
    public final int index;
    public final MutableIntState state;

    public SetIndexAction(int index, MutableIntState state) {
        this.index = index;
        this.state = state;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        MutableIntState state = this.state;
        int current = state.getIntValue();
        // Example: with index 2, a state of 2 becomes -1, while a state of -1 or 5 becomes 2.
        int i = this.index;
        // Selecting the current index again clears the selection.
        state.setIntValue(current == i ? -1 : i);
        return Unit.INSTANCE;
    }
}
