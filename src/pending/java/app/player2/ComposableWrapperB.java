/*
 * Composable lambda that calls CastScreenKt.LiveBadge again with a captured color, modifier and
 * two ints, passing on the Composer it receives.
 */
package app.player2;

import kotlin.jvm.functions.Function2;
import kotlin.Unit;

public final class ComposableWrapperB implements Function2 {

    public ComposableWrapperB(long color, androidx.compose.ui.Modifier modifier, int index, int sizeDp)
    {
        this.color = color;
        this.modifier = modifier;
        this.index = index;
        this.sizeDp = sizeDp;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((Integer) obj2).intValue();
        // Index is OR-ed with 1 before U, so index 6 gives U(7) and index 0 gives U(1). sizeDp
        // goes after the flags as a separate argument.
        int i = androidx.compose.runtime.v_2.U(1 | this.index);
        CastScreenKt.LiveBadge(this.color, this.modifier, (androidx.compose.runtime.Composer) obj, i, this.sizeDp);
        return Unit.INSTANCE;
    }

    public final long color;

    public final androidx.compose.ui.Modifier modifier;

    public final int index;

    public final int sizeDp;
}
