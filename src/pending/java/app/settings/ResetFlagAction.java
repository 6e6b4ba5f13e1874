package app.settings;

import ai.a_2;
import androidx.compose.runtime.d1_2;
import androidx.compose.runtime.t2_2;
import lh.a0_2;

/**
 * All kinds do the same two steps. The offset goes to scrollState.k first, and only after that is
 * visible set to false.
 */
public final class ResetFlagAction implements a_2 {
    public final int kind;
    public final float offset;
    public final t2_2 scrollState;
    public final d1_2 visible;

    public ResetFlagAction(float offset, t2_2 scrollState, d1_2 visible, int kind) {
        this.kind = kind;
        this.offset = offset;
        this.scrollState = scrollState;
        this.visible = visible;
    }

    @Override
    public final Object invoke() {
        float target = this.offset;
        switch (kind) {
            case 0: {
                this.scrollState.k(target);
                // The local is named hidden, but what is written into visible is FALSE.
                Boolean hidden = Boolean.FALSE;
                this.visible.setValue(hidden);
                return a0_2.a;
            }
            case 1: {
                this.scrollState.k(target);
                Boolean hidden = Boolean.FALSE;
                this.visible.setValue(hidden);
                return a0_2.a;
            }
            default: {
                this.scrollState.k(target);
                Boolean hidden = Boolean.FALSE;
                this.visible.setValue(hidden);
                return a0_2.a;
            }
        }
    }
}
