/*
 * Wraps one callback and one MutableState into a no-argument action. The kind picks how the state
 * is used: kind 0 checks it before running the callback, kinds 1 and 2 cancel a job held in it
 * first, and any other kind raises it first. Every kind returns Unit.
 */
package app.actions;

import kotlin.jvm.functions.Function0;
import kotlin.Unit;
import kotlinx.coroutines.Job;

public final class DialogDismissAction implements Function0 {
    public final int kind;
    public final Function0 onConfirm;
    public final androidx.compose.runtime.MutableState visibleState;

    public DialogDismissAction(Function0 function0, androidx.compose.runtime.MutableState state, int i) {
        this.kind = i;
        this.onConfirm = function0;
        this.visibleState = state;
    }

    @Override
    public final Object invoke() {
        Unit result;
        // The state must hold a Boolean for kind 0 and the default branch but a Job for kinds 1
        // and 2; a value of the other type makes the cast throw ClassCastException.
        switch (this.kind) {
            case 0:
                if (!((Boolean) this.visibleState.getValue()).booleanValue()) {
                    this.onConfirm.invoke();
                }
                result = Unit.INSTANCE;
                break;
            case 1:
                // Kinds 1 and 2 run identical steps. A null Job is skipped; otherwise it is
                // cancelled before the callback runs.
                Job job = (Job) this.visibleState.getValue();
                if (job != null) {
                    job.cancel(null);
                }
                this.onConfirm.invoke();
                result = Unit.INSTANCE;
                break;
            case 2:
                Job job2 = (Job) this.visibleState.getValue();
                if (job2 != null) {
                    job2.cancel(null);
                }
                this.onConfirm.invoke();
                result = Unit.INSTANCE;
                break;
            default:
                // The flag is set before the callback, so a callback that reads visibleState
                // already sees true.
                this.visibleState.setValue(Boolean.TRUE);
                this.onConfirm.invoke();
                result = Unit.INSTANCE;
                break;
        }
        return result;
    }
}
