/*
 * Captures the arguments of one LabelButtonChip call and, when invoked with a Composer, calls
 * ScaffoldKt.LabelButtonChip again with the same modifier, texts, content lambda, icon, size and
 * enabled flag. The second argument of invoke is not read. Only changed, with bit 0 set and passed
 * through v_2.U, is forwarded; unlike the other holders here, no defaults mask is stored or
 * passed.
 */
package app.ui;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.v_2;
import kotlin.Unit;
import androidx.compose.ui.Modifier;

public final class LabelComposable implements Function2 {
    public final Modifier modifier;
    public final String label;
    public final String detail;
    public final Function3 content;
    public final j1.g_2 icon;
    public final float size;
    public final boolean enabled;
    public final int changed;

    public LabelComposable(Modifier modifier, String label, String detail, Function3 content, j1.g_2 icon, float size,
            boolean enabled, int changed) {
        this.modifier = modifier;
        this.label = label;
        this.detail = detail;
        this.content = content;
        this.icon = icon;
        this.size = size;
        this.enabled = enabled;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object rawComposer, Object rawChanged) {
        Composer composer = (Composer) rawComposer;
        // A changed of 0 becomes 1 here, and 6 becomes 7, before v_2.U receives it.
        int updated = v_2.U(changed | 1);
        ScaffoldKt.LabelButtonChip(modifier, label, this.detail, content, icon, size, enabled, composer, updated);
        return Unit.INSTANCE;
    }
}
