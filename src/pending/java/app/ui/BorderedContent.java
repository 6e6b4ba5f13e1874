/*
 * Replays a DetailComponents.borderedContent call with the stored modifier, inner content, width,
 * style and enabled flag, using the composer passed to invoke.
 */
package app.ui;

public final class BorderedContent implements kotlin.jvm.functions.Function2 {
    public final androidx.compose.ui.Modifier modifier;
    public final kotlin.jvm.functions.Function2 content;
    public final float width;
    public final f3.h_2 style;
    public final boolean enabled;

    public BorderedContent(androidx.compose.ui.Modifier modifier, kotlin.jvm.functions.Function2 content, float width, f3.h_2 style, boolean enabled, int changed) {
        this.modifier = modifier;
        this.content = content;
        this.width = width;
        this.style = style;
        this.enabled = enabled;
    }

    @Override
    public final Object invoke(Object composer, Object changedFlags) {
        ((Number) changedFlags).getClass();
        // The flag word is always U(433), whatever changed value the constructor receives. The
        // second invoke argument is only checked to be a Number.
        int updatedChanged = androidx.compose.runtime.v_2.U(433);
        DetailComponents.borderedContent(this.modifier, this.content, this.width, this.style, this.enabled, (androidx.compose.runtime.Composer) composer, updatedChanged);
        return lh.a0_2.a;
    }
}
