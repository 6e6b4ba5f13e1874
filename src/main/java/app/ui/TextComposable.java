/*
 * Replays DetailComponents.IconChip with the content, title, click function, modifier, enabled
 * flag and two long values captured at construction. The final argument is always v_2.U(1),
 * whatever Integer is passed to invoke.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class TextComposable implements Function2 {
    public final Function2 content;
    public final String title;
    public final Function0 onClick;
    public final androidx.compose.ui.Modifier modifier;
    public final boolean enabled;
    public final long startTime;
    public final long endTime;

    public TextComposable(Function2 function2, String title, Function0 function0, androidx.compose.ui.Modifier modifier, boolean enabled, long startTime, long endTime, int flags) {
        this.content = function2;
        this.title = title;
        this.onClick = function0;
        this.modifier = modifier;
        this.enabled = enabled;
        this.startTime = startTime;
        this.endTime = endTime;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        androidx.compose.runtime.Composer inner = (androidx.compose.runtime.Composer) object;
        ((Integer) object2).getClass();
        int updatedFlags = androidx.compose.runtime.v_2.U(1);
        DetailComponents.IconChip(this.content, this.title, this.onClick, this.modifier, this.enabled, this.startTime, this.endTime, inner, updatedFlags);
        return Unit.INSTANCE;
    }

}
