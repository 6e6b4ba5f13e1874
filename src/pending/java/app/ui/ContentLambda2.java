/*
 * Captures every argument of one list-section call and replays it when the Compose runtime invokes
 * it with a Composer; the Integer argument is type-checked but otherwise unused, and only the
 * stored changed mask is altered before the call.
 */
package app.ui;

import java.util.List;

public final class ContentLambda2 implements kotlin.jvm.functions.Function2 {
    public final String title;
    public final List items;
    public final int position;
    public final androidx.compose.ui.Modifier modifier;
    public final kotlin.jvm.functions.Function3 content;
    public final int changed;
    /**
     * Passed through unchanged as the last argument, while changed is the only stored value
     * rewritten on replay.
     */
    public final int defaults;

    public ContentLambda2(String title, List items, int position, androidx.compose.ui.Modifier modifier, kotlin.jvm.functions.Function3 content, int changed,
            int defaults) {
        this.title = title;
        this.items = items;
        this.position = position;
        this.modifier = modifier;
        this.content = content;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object composer, Object obj2) {
        androidx.compose.runtime.Composer composer2 = (androidx.compose.runtime.Composer) composer;
        ((Integer) obj2).getClass();
        // The stored changed mask gets bit 0 set so the retried call recomposes itself instead of
        // being skipped; defaults are passed through unchanged.
        int i = androidx.compose.runtime.v_2.U(this.changed | 1);
        CommonComponents.ListSection(this.title, this.items, this.position, this.modifier, this.content, composer2, i,
                this.defaults);
        return lh.a0_2.a;
    }
}
