/*
 * Composable lambda that calls CastScreenKt.AccentBanner again with three colors held as longs and
 * a modifier captured at construction, and passes on the Composer it is called with.
 */
package app.player2;

import kotlin.jvm.functions.Function2;
import kotlin.Unit;

public final class ComposableWrapperA implements Function2 {

    public ComposableWrapperA(long background, long contentColor, long borderColor, androidx.compose.ui.Modifier modifier, int i)
    {
        this.background = background;
        this.contentColor = contentColor;
        this.borderColor = borderColor;
        this.modifier = modifier;
    }

    @Override
        public final Object invoke(Object obj, Object obj2) {
            ((Integer) obj2).intValue();
            // The flags come from U(1) on every call, regardless of obj2.
            CastScreenKt.AccentBanner(background, contentColor, borderColor, modifier, (androidx.compose.runtime.Composer) obj, androidx.compose.runtime.v_2.U(1));
            return Unit.INSTANCE;
        }

    public final long background;

    public final long contentColor;

    public final long borderColor;

    public final androidx.compose.ui.Modifier modifier;
}
