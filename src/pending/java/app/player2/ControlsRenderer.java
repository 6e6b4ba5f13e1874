/*
 * Calls CastScreenKt.qualitySelector again with a fixed set of captured arguments each time
 * Compose invokes it with a Composer and an int. Both mode branches do the same work, so the mode
 * has no effect on the result.
 */
package app.player2;

import java.util.List;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.v_2;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.Modifier;

public final class ControlsRenderer implements Function2 {
    public final int mode;
    public final List items;
    public final String selected;
    public final Function1 onSelect;
    public final Modifier modifier;
    public final Function0 onDismiss;
    /**
     * Flags captured from the original call. Each invoke reuses them instead of the int that
     * Compose passes in.
     */
    public final int changedFlags;
    public final int defaultFlags;

    public ControlsRenderer(List items, String selected, Function1 onSelect, Modifier modifier, Function0 onDismiss, int changedFlags, int defaultFlags, int mode) {
        this.mode = mode;
        this.items = items;
        this.selected = selected;
        this.onSelect = onSelect;
        this.modifier = modifier;
        this.onDismiss = onDismiss;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.mode) {
            case 0:
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                // Bit 0 is forced on before v_2.U runs; for example, captured flags of 6 become 7.
                int updatedFlags = v_2.U(this.changedFlags | 1);
                CastScreenKt.qualitySelector(this.items, this.selected, this.onSelect, this.modifier, this.onDismiss, composer, updatedFlags, this.defaultFlags);
                break;
            default:
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).intValue();
                int updatedFlags2 = v_2.U(this.changedFlags | 1);
                CastScreenKt.qualitySelector(this.items, this.selected, this.onSelect, this.modifier, this.onDismiss, composer2, updatedFlags2, this.defaultFlags);
                break;
        }
        return kotlin.Unit.INSTANCE;
    }
}
