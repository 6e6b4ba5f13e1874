/*
 * Builds a no-argument callback that clears a selection: each run writes false into a boolean
 * MutableState and sets a MutableLongState to 0, with both states given at construction.
 */
package app.ui;

import androidx.compose.runtime.MutableState;

public final class ResetSelectionAction implements kotlin.jvm.functions.Function0 {
    public final int opIndex;
    /**
     * Despite its name, this state receives a Boolean, not a list.
     */
    public final MutableState listState;
    public final androidx.compose.runtime.MutableLongState timestampState;

    public ResetSelectionAction(MutableState listState, androidx.compose.runtime.MutableLongState timestampState, int opIndex) {
        this.opIndex = opIndex;
        this.listState = listState;
        this.timestampState = timestampState;
    }

    @Override
    public final Object invoke() {
        // Both branches make the same two writes, so opIndex does not change the outcome.
        switch (opIndex) {
            case 0:
                {
                    Boolean value = Boolean.FALSE;
                    listState.setValue(value);
                    timestampState.setLongValue(0L);
                    break;
                }
            default:
                {
                    Boolean value = Boolean.FALSE;
                    listState.setValue(value);
                    timestampState.setLongValue(0L);
                    break;
                }
        }
        return lh.a0_2.a;
    }
}
