/*
 * Holds the arguments of one TextLine call and, when invoked with a Composer, calls
 * ScaffoldKt.TextLine again with the same text, emphasis and compact flags, shape, modifier,
 * badge, centering and size. The second argument of invoke is not used. The stored changed value,
 * with bit 0 set and passed through v_2.U, is sent, and defaults is passed through as is.
 */
package app.ui;

import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.v_2;
import kotlin.Unit;
import androidx.compose.ui.Modifier;

public final class TextStyleComposable implements Function2 {
    public final String text;
    public final boolean emphasized;
    public final boolean compact;
    public final androidx.compose.ui.graphics.Shape decoration;
    public final Modifier modifier;
    /**
     * The badge is boxed and forwarded without any check, so whatever is stored, null included,
     * reaches TextLine.
     */
    public final Integer badge;
    public final boolean centered;
    public final float size;
    public final int changed;
    public final int defaults;

    public TextStyleComposable(String text, boolean emphasized, boolean compact, androidx.compose.ui.graphics.Shape decoration, Modifier modifier,
            Integer badge, boolean centered, float size, int changed, int defaults) {
        this.text = text;
        this.emphasized = emphasized;
        this.compact = compact;
        this.decoration = decoration;
        this.modifier = modifier;
        this.badge = badge;
        this.centered = centered;
        this.size = size;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object rawComposer, Object rawChanged) {
        Composer composer = (Composer) rawComposer;
        // changed is never updated; every invoke sends the same value, for example 8 becomes 9 on
        // each call.
        int updated = v_2.U(changed | 1);
        ScaffoldKt.TextLine(text, emphasized, this.compact, decoration, modifier, badge, centered, size, composer, updated, defaults);
        return Unit.INSTANCE;
    }
}
