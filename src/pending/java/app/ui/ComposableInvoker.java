/*
 * Replays Scaffold.LabelText with the text, two booleans, a Shape, the modifier, two more booleans
 * and an alpha, all captured at construction. Each invoke passes the given Composer together with
 * v_2.U(changed | 1).
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ComposableInvoker implements Function2 {
    public final String text;
    public final boolean enabled;
    public final boolean readOnly;
    public final androidx.compose.ui.graphics.Shape textStyle;
    public final androidx.compose.ui.Modifier modifier;
    public final boolean singleLine;
    public final boolean visible;
    public final float alpha;
    public final int changed;

    public ComposableInvoker(String text, boolean enabled, boolean readOnly, androidx.compose.ui.graphics.Shape textStyle, androidx.compose.ui.Modifier modifier, boolean singleLine, boolean visible, float alpha, int changed) {
        this.text = text;
        this.enabled = enabled;
        this.readOnly = readOnly;
        this.textStyle = textStyle;
        this.modifier = modifier;
        this.singleLine = singleLine;
        this.visible = visible;
        this.alpha = alpha;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        androidx.compose.runtime.Composer inner = (androidx.compose.runtime.Composer) object;
        ((Integer) object2).getClass();
        // Example: changed 0 becomes 1 and changed 8 becomes 9, while an odd value is left as it
        // is.
        int updatedFlags = androidx.compose.runtime.v_2.U(this.changed | 1);
        Scaffold.LabelText(this.text, this.enabled, this.readOnly, this.textStyle, this.modifier, this.singleLine, this.visible, this.alpha, inner, updatedFlags);
        return Unit.INSTANCE;
    }

}
