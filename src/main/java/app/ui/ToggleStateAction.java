/*
 * Click action over a shared MutableState that holds an expanded flag, read and written through
 * DetailComponents.getExpanded and setExpanded.
 */
package app.ui;

import androidx.compose.runtime.MutableState;

import kotlin.jvm.functions.Function0;
import kotlin.Unit;

public final class ToggleStateAction implements Function0 {
    public final int kind;
    public final MutableState toggleState;

    public ToggleStateAction(MutableState mutableState, int i) {
        this.kind = i;
        this.toggleState = mutableState;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Kind 0 flips the flag, so true becomes false and false becomes true; any other kind
        // writes false whatever the current value is.
        switch (this.kind) {
            case 0:
                MutableState mutableState = this.toggleState;
                DetailComponents.setExpanded(mutableState, !DetailComponents.getExpanded(mutableState));
                return Unit.INSTANCE;
            default:
                DetailComponents.setExpanded(this.toggleState, false);
                return Unit.INSTANCE;
        }
    }
}
