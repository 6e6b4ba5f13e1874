package app.actions;

import androidx.compose.runtime.w2_2;

import functions.Function0;
import lang.Unit;

/**
 * Toggles which index is selected in an int state, where -1 means nothing is selected.
 */
public final class SetIndexAction implements Function0 {
    public final int index;
    public final w2_2 state;

    public SetIndexAction(int index, w2_2 state) {
        this.index = index;
        this.state = state;
    }

    @Override // functions.Function0
    public final Object invoke() {
        w2_2 state = this.state;
        int current = state.j();
        int i = this.index;
        // Selecting the current index again clears the selection.
        state.k(current == i ? -1 : i);
        return Unit.INSTANCE;
    }
}
