/*
 * Packages the arguments of one DetailComponents.showCopyButton call so the call can be replayed
 * with a Composer. invoke takes the Composer as its first argument and only unboxes the integer
 * second argument. It then forwards the stored action, modifier, both colors and flags, with the
 * lowest bit of flags set.
 */
package app.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.v_2;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import androidx.compose.ui.Modifier;

public final class ComposableWrapper implements Function2 {
    public final long background;
    public final long color;
    public final int flags;
    public final Function0 action;
    public final Modifier modifier;

    public ComposableWrapper(Function0 function0, Modifier modifier, long j, long j2, int i) {
        this.action = function0;
        this.modifier = modifier;
        this.color = j;
        this.background = j2;
        this.flags = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        ((Integer) obj2).intValue();
        // The flags value is OR-ed with 1 and passed through v_2.U in the slot after the Composer.
        DetailComponents.showCopyButton(this.action, this.modifier, this.color, this.background, (Composer) obj, v_2.U(this.flags | 1));
        return Unit.INSTANCE;
    }
}
