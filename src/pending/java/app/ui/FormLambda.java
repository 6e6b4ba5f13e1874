/*
 * Holds all thirteen arguments of one filter-chip call and replays them in captured order when the
 * Compose runtime invokes it with a Composer. The Integer argument is type-checked and otherwise
 * ignored, the two changed masks are adjusted separately, and defaults goes through as-is.
 */
package app.ui;

import downloads.DownloadItem;

public final class FormLambda implements kotlin.jvm.functions.Function2 {
    public final DownloadItem item;
    public final androidx.compose.ui.Modifier modifier;
    public final boolean enabled;
    public final boolean expanded;
    public final boolean error;
    public final boolean active;
    public final String label;
    public final boolean compact;
    public final kotlin.jvm.functions.Function3 leadingContent;
    public final kotlin.jvm.functions.Function3 trailingContent;
    public final int changed;
    public final int changedHigh;
    public final int defaults;

    public FormLambda(DownloadItem item, androidx.compose.ui.Modifier modifier, boolean enabled, boolean expanded, boolean error,
            boolean active, String label, boolean compact, kotlin.jvm.functions.Function3 leadingContent, kotlin.jvm.functions.Function3 trailingContent, int changed,
            int changedHigh, int defaults) {
        this.item = item;
        this.modifier = modifier;
        this.enabled = enabled;
        this.expanded = expanded;
        this.error = error;
        this.active = active;
        this.label = label;
        this.compact = compact;
        this.leadingContent = leadingContent;
        this.trailingContent = trailingContent;
        this.changed = changed;
        this.changedHigh = changedHigh;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object composer, Object i) {
        androidx.compose.runtime.Composer composer2 = (androidx.compose.runtime.Composer) composer;
        ((Integer) i).getClass();
        // The low and high changed masks are kept apart because the chip takes more parameters
        // than one mask holds; only the low mask gets the force bit.
        int i1 = androidx.compose.runtime.v_2.U(this.changed | 1);
        // Worked example: with changed 4 and changedHigh 4, the low mask enters U as 5 while the
        // high mask enters as 4.
        int i2 = androidx.compose.runtime.v_2.U(this.changedHigh);
        // Argument order mirrors the constructor, with the composer and masks after
        // trailingContent; the four booleans share a type, so swapping any two of them here or in
        // the constructor compiles without error and silently changes the chip.
        ChipComponents.FilterChip(this.item, this.modifier, this.enabled, this.expanded, this.error, this.active,
                this.label, this.compact, this.leadingContent, this.trailingContent, composer2, i1, i2, this.defaults);
        return lh.a0_2.a;
    }
}
