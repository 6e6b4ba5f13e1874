/*
 * Dismiss action that sets a shared Compose MutableState to Boolean.TRUE. Repeated calls leave it
 * TRUE, and both $r8$classId branches do the same.
 */
package app.player;

import actions.DismissAction;
import androidx.compose.runtime.MutableState;

public final class SetTrueCallback implements DismissAction {
    public final int $r8$classId;
    public final MutableState $state;

    public SetTrueCallback(MutableState mutableState, int classId) {
        this.$r8$classId = classId;
        this.$state = mutableState;
    }

    @Override
    public final void dismiss() {
        switch (this.$r8$classId) {
            case 0:
                this.$state.setValue(Boolean.TRUE);
                return;
            default:
                this.$state.setValue(Boolean.TRUE);
                return;
        }
    }
}
