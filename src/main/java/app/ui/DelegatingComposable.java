/*
 * Replays ItemRowSection.showRows with the text, modifier, alpha, content function and list
 * captured at construction. Mode 0 and every other mode make the identical call. The stored flags
 * are OR-ed with 1 and passed through v_2.U, while changed is forwarded unaltered as the final
 * argument.
 */
package app.ui;

import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class DelegatingComposable implements Function2 {
    public final int mode;
    public final String text;
    public final androidx.compose.ui.Modifier style;
    public final float alpha;
    public final Function2 content;
    public final List items;
    public final int flags;
    public final int changed;

    public DelegatingComposable(String text, androidx.compose.ui.Modifier modifier, float alpha, Function2 function2, List list, int flags,
                                int changed, int mode) {
        this.mode = mode;
        this.text = text;
        this.style = modifier;
        this.alpha = alpha;
        this.content = function2;
        this.items = list;
        this.flags = flags;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        androidx.compose.runtime.Composer inner = (androidx.compose.runtime.Composer) object;
        int changedBit = 1;
        ((Integer) object2).getClass();
        // Example: flags 6 becomes 6 | 1 = 7 before v_2.U, while a flags value that is already
        // odd, such as 5, stays 5.
        int updatedFlags = androidx.compose.runtime.v_2.U(this.flags | changedBit);
        switch (this.mode) {
            case 0:
            default:
                ItemRowSection.showRows(this.text, this.style, this.alpha, this.content, this.items, inner, updatedFlags, this.changed);
                break;
            case 1:
                ItemRowSection.showRows(this.text, this.style, this.alpha, this.content, this.items, inner, updatedFlags, this.changed);
                break;
        }
        return Unit.INSTANCE;
    }

}
