/*
 * Replays a PlaylistCard.timeRangeLabel call with the stored index, label, click callback,
 * modifier, and start and end times once invoke supplies a composer.
 */
package app.ui;

public final class IndexedLabelContent implements kotlin.jvm.functions.Function2 {
    public final int index;
    public final String label;
    public final kotlin.jvm.functions.Function0 onClick;
    public final androidx.compose.ui.Modifier modifier;
    public final long startTime;
    public final long endTime;
    public final int changed;
    public final int defaults;

    public IndexedLabelContent(int index, String label, kotlin.jvm.functions.Function0 onClick, androidx.compose.ui.Modifier modifier, long startTime, long endTime, int changed, int defaults) {
        this.index = index;
        this.label = label;
        this.onClick = onClick;
        this.modifier = modifier;
        this.startTime = startTime;
        this.endTime = endTime;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object composer, Object changedFlags) {
        ((Number) changedFlags).getClass();
        // changed gets its lowest bit set before U, so 10 becomes 11. defaults passes as stored,
        // and the start and end longs are forwarded exactly as stored.
        int updatedChanged = androidx.compose.runtime.v_2.U(this.changed | 1);
        PlaylistCard.timeRangeLabel(this.index, this.label, this.onClick, this.modifier, this.startTime, this.endTime, (androidx.compose.runtime.Composer) composer, updatedChanged, this.defaults);
        return lh.a0_2.a;
    }
}
