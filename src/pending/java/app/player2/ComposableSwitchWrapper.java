/*
 * Composable lambda that calls SeekBarKt.SeekBar again with the eight values captured at
 * construction and the Composer it receives. The mode field is checked, but both paths make the
 * same call, so mode does not change the output.
 */
package app.player2;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;

public final class ComposableSwitchWrapper implements Function2 {

    public ComposableSwitchWrapper(
            Function0 onClick,
            androidx.compose.ui.Modifier modifier,
            boolean enabled,
            boolean checked,
            Function0 onLongClick,
            boolean expanded,
            boolean selected,
            kotlin.jvm.functions.Function1 content,
            int i,
            int mode) {

        this.mode = mode;
        this.onClick = onClick;
        this.modifier = modifier;
        this.enabled = enabled;
        this.checked = checked;
        this.onLongClick = onLongClick;
        this.expanded = expanded;
        this.selected = selected;
        this.content = content;
    }

    @Override
        public final Object invoke(Object obj, Object obj2) {
        if (mode != 0) {
            ((Integer) obj2).intValue();
            // The flags passed on come from U(7) on every call, not from the obj2 argument.
            int i = androidx.compose.runtime.v_2.U(7);
            // Fields are passed by position in SeekBar's parameter order. Swapping two of the
            // booleans or the two Function0 values would still compile but would silently swap
            // their roles.
            SeekBarKt.SeekBar(onClick, modifier, enabled, checked, onLongClick, expanded, selected, content, (androidx.compose.runtime.Composer) obj, i);
            return Unit.INSTANCE;
        }
        ((Integer) obj2).intValue();
        int i = androidx.compose.runtime.v_2.U(7);
        SeekBarKt.SeekBar(onClick, modifier, enabled, checked, onLongClick, expanded, selected, content, (androidx.compose.runtime.Composer) obj, i);
        return Unit.INSTANCE;
    }

    public final int mode;

    public final Function0 onClick;

    public final androidx.compose.ui.Modifier modifier;

    public final boolean enabled;

    public final boolean checked;

    public final Function0 onLongClick;

    public final boolean expanded;

    public final boolean selected;

    public final kotlin.jvm.functions.Function1 content;
}
