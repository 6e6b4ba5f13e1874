package app.ui;

import androidx.compose.runtime.d1_2;

import app.functions.Function0;
import app.lang.Unit;

public final class ToggleStateAction implements Function0 {
    public final int kind;
    public final d1_2 toggleState;

    public ToggleStateAction(d1_2 mutableState, int i) {
        this.kind = i;
        this.toggleState = mutableState;
    }

    @Override // app.functions.Function0
    public final Object invoke() {
        // Kind 0 flips the expanded state; every other kind only collapses it, so repeating that
        // action leaves it collapsed.
        switch (this.kind) {
            case 0:
                d1_2 mutableState = this.toggleState;
                DetailComponents.setExpanded(mutableState, !DetailComponents.getExpanded(mutableState));
                return Unit.a;
            default:
                DetailComponents.setExpanded(this.toggleState, false);
                return Unit.a;
        }
    }
}
