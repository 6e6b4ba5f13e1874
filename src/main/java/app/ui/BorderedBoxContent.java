/*
 * Captures the arguments of one ChipComponents.chipGroup call so the call can be replayed later
 * with only a composer. invoke passes every stored field on unchanged except the flag word.
 */
package app.ui;

public final class BorderedBoxContent implements kotlin.jvm.functions.Function2 {
    public final androidx.compose.ui.Modifier modifier;
    public final j1.g_2 title;
    public final j1.g_2 subtitle;
    public final kotlin.jvm.functions.Function3 actions;
    public final j1.g_2 trailing;
    public final float spacing;
    public final boolean enabled;
    public final int changed;
    public final int defaults;

    public BorderedBoxContent(androidx.compose.ui.Modifier modifier, j1.g_2 title, j1.g_2 subtitle, kotlin.jvm.functions.Function3 actions, j1.g_2 trailing, float spacing, boolean enabled, int changed, int defaults) {
        this.modifier = modifier;
        this.title = title;
        this.subtitle = subtitle;
        this.actions = actions;
        this.trailing = trailing;
        this.spacing = spacing;
        this.enabled = enabled;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object composer, Object changedFlags) {
        ((Number) changedFlags).getClass();
        // The stored flags get their lowest bit set before going through U: 4 becomes 5, and 5
        // stays 5. defaults is passed as stored. The second invoke argument is only cast to
        // Number, which throws ClassCastException for other types, and its value is ignored.
        int updatedChanged = androidx.compose.runtime.v_2.U(this.changed | 1);
        ChipComponents.chipGroup(this.modifier, this.title, this.subtitle, this.actions, this.trailing, this.spacing, this.enabled, (androidx.compose.runtime.Composer) composer, updatedChanged, this.defaults);
        return lh.a0_2.a;
    }
}
