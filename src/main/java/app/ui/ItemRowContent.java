/*
 * Replays a DetailComponents.ScrollToTopButton call with the stored visibility, list state, index
 * and click callback once invoke supplies a composer.
 */
package app.ui;

public final class ItemRowContent implements kotlin.jvm.functions.Function2 {
    public final boolean visible;
    public final androidx.compose.foundation.lazy.LazyListState listState;
    public final int index;
    public final kotlin.jvm.functions.Function0 onClick;
    public final int changed;
    public final int defaults;

    public ItemRowContent(boolean visible, androidx.compose.foundation.lazy.LazyListState listState, int index, kotlin.jvm.functions.Function0 onClick, int changed, int defaults) {
        this.visible = visible;
        this.listState = listState;
        this.index = index;
        this.onClick = onClick;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object composer, Object changedFlags) {
        ((Number) changedFlags).getClass();
        // changed gets its lowest bit set before U, so 0 becomes 1, while defaults goes through
        // untouched. The same listState object that was stored is handed on.
        int updatedChanged = androidx.compose.runtime.v_2.U(this.changed | 1);
        DetailComponents.ScrollToTopButton(this.visible, this.listState, this.index, this.onClick, (androidx.compose.runtime.Composer) composer, updatedChanged, this.defaults);
        return lh.a0_2.a;
    }
}
