/*
 * Holds the arguments of one ChipLabel call and, when invoked with a Composer, calls
 * DetailComponentsKt.ChipLabel again with the same index, modifier, color, selected flag and click
 * callback. The second argument of invoke is ignored. The stored changed value, with its lowest
 * bit set and passed through v_2.U, is sent in its place, and defaults is forwarded unchanged.
 */
package app.ui;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.v_2;
import kotlin.Unit;
import androidx.compose.ui.Modifier;

public final class ClickableComposable implements Function2 {
    public final int index;
    public final Modifier modifier;
    public final long color;
    public final boolean selected;
    public final Function0 onClick;
    public final int changed;
    public final int defaults;

    public ClickableComposable(int index, Modifier modifier, long color, boolean selected, Function0 onClick, int changed,
            int defaults) {
        this.index = index;
        this.modifier = modifier;
        this.color = color;
        this.selected = selected;
        this.onClick = onClick;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object rawComposer, Object rawChanged) {
        // The cast throws ClassCastException if the caller passes anything other than a Composer.
        Composer composer = (Composer) rawComposer;
        // Bit 0 is OR-ed in before the call, so a changed of 4 becomes 5 before it reaches v_2.U.
        int updated = v_2.U(changed | 1);
        DetailComponentsKt.ChipLabel(index, modifier, this.color, selected, onClick, composer, updated, defaults);
        return Unit.INSTANCE;
    }
}
