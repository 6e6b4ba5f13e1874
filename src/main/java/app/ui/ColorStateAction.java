/*
 * Builds a no-argument callback that, each time it runs, stores one fixed colour into a Compose
 * MutableState, so anything reading that state recomposes with it; the colour and the state are
 * fixed at construction.
 */
package app.ui;

import androidx.compose.runtime.MutableState;

/**
 * Writes the captured colour into the state, wrapped as a androidx.compose.ui.graphics.Color; all opIndex values do the same.
 */
public final class ColorStateAction implements kotlin.jvm.functions.Function0 {
    /**
     * Only picks the switch branch in invoke; values other than 0 and 1 fall to the default
     * branch.
     */
    public final int opIndex;
    public final long color;
    public final MutableState state;

    public ColorStateAction(long color, MutableState state, int opIndex) {
        this.opIndex = opIndex;
        this.color = color;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        switch (opIndex) {
            case 0:
                {
                    androidx.compose.ui.graphics.Color value = w1.t_2.box(color);
                    state.setValue(value);
                    break;
                }
            case 1:
                {
                    androidx.compose.ui.graphics.Color value = w1.t_2.box(color);
                    state.setValue(value);
                    break;
                }
            default:
                {
                    androidx.compose.ui.graphics.Color value = w1.t_2.box(color);
                    state.setValue(value);
                    break;
                }
        }
        // The callback returns this shared object whichever branch ran.
        return lh.a0_2.a;
    }
}
