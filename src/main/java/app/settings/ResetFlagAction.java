/*
 * Writes a fixed offset into a MutableFloatState and sets a MutableState to false, packaged as a
 * no-argument Function0 callback that returns a0_2.a. All state is captured by the constructor, so
 * each call repeats the same two writes.
 */
package app.settings;

import kotlin.jvm.functions.Function0;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.MutableFloatState;
import lh.a0_2;

public final class ResetFlagAction implements Function0 {
    public final int kind;
    public final float offset;
    public final MutableFloatState scrollState;
    public final MutableState visible;

    public ResetFlagAction(float offset, MutableFloatState scrollState, MutableState visible, int kind) {
        this.kind = kind;
        this.offset = offset;
        this.scrollState = scrollState;
        this.visible = visible;
    }

    @Override
    public final Object invoke() {
        float target = this.offset;
        // kind is stored and switched on, but cases 0, 1 and every other value run identical
        // steps: write offset into scrollState first, then store Boolean.FALSE in visible.
        switch (kind) {
            case 0: {
                this.scrollState.setFloatValue(target);
                Boolean hidden = Boolean.FALSE;
                this.visible.setValue(hidden);
                return a0_2.a;
            }
            case 1: {
                this.scrollState.setFloatValue(target);
                Boolean hidden = Boolean.FALSE;
                this.visible.setValue(hidden);
                return a0_2.a;
            }
            default: {
                this.scrollState.setFloatValue(target);
                Boolean hidden = Boolean.FALSE;
                this.visible.setValue(hidden);
                return a0_2.a;
            }
        }
    }
}
