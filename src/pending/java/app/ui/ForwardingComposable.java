/*
 * Replays one of two sheet composables with the same seven captured arguments: mode 0 calls
 * Scaffold.SheetItemContent and any other mode calls Scaffold.SheetItem. Both receive the Composer
 * from invoke and v_2.U(1) as the changed value, which does not depend on the Integer passed in.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class ForwardingComposable implements Function2 {
    public final int mode;
    public final String tag;
    public final String label;
    public final Function3 content;
    public final String title;
    public final boolean enabled;
    public final boolean visible;
    /**
     * Holds the Modifier from the constructor, which is passed in the same last position to both
     * sheet calls.
     */
    public final androidx.compose.ui.Modifier style;

    public ForwardingComposable(String tag, String label, Function3 function3, String title, boolean enabled, boolean visible, androidx.compose.ui.Modifier modifier, int flags, int mode) {
        this.mode = mode;
        this.tag = tag;
        this.label = label;
        this.content = function3;
        this.title = title;
        this.enabled = enabled;
        this.visible = visible;
        this.style = modifier;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        androidx.compose.runtime.Composer inner = (androidx.compose.runtime.Composer) object;
        int changedBit = 1;
        ((Integer) object2).getClass();
        int updatedFlags = androidx.compose.runtime.v_2.U(changedBit);
        switch (this.mode) {
            case 0:
                Scaffold.SheetItemContent(this.tag, this.label, this.content, this.title, this.enabled, this.visible, this.style, inner, updatedFlags);
                break;
            default:
                Scaffold.SheetItem(this.tag, this.label, this.content, this.title, this.enabled, this.visible, this.style, inner, updatedFlags);
                break;
        }
        return Unit.INSTANCE;
    }

}
