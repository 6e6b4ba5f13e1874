/*
 * Holds every argument of one DetailComponents.LabeledRow call so the Compose runtime can repeat
 * that call when it recomposes the row.
 */
package app.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.v_2;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.Modifier;

public final class RowContentLambda implements Function2 {
    public final Modifier modifier;
    public final Function2 content;
    public final String label;
    public final Function2 trailing;
    public final boolean enabled;
    public final Function1 onClick;
    public final boolean selected;
    public final int flags;
    /**
     * Passed through unchanged as the last argument, while flags is modified before use.
     */
    public final int changedFlags;

    public RowContentLambda(Modifier modifier, Function2 content, String label, Function2 trailing, boolean enabled, Function1 onClick, boolean selected, int flags, int changedFlags) {
        this.modifier = modifier;
        this.content = content;
        this.label = label;
        this.trailing = trailing;
        this.enabled = enabled;
        this.onClick = onClick;
        this.selected = selected;
        this.flags = flags;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object o, Object o2) {
        Composer composer = (Composer) o;
        int intValue = ((Integer) o2).intValue();
        // The incoming changed value is not used; flags always gets its low bit set before going
        // through v_2.U, so the repeated call is made with that bit on.
        int iUpdateChangedFlags = v_2.U(this.flags | 1);
        DetailComponents.LabeledRow(this.modifier, this.content, this.label, this.trailing, this.enabled, this.onClick, this.selected, composer, iUpdateChangedFlags, this.changedFlags);
        return Unit.INSTANCE;
    }


}
