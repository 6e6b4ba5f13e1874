/*
 * Replays a DetailComponents.letterScrollBar call built from the twelve stored values, with the
 * composer supplied at invoke time. invoke passes a fixed U(1) as the flag word rather than any
 * stored flag.
 */
package app.ui;

public final class OutlinedCardContent implements kotlin.jvm.functions.Function2 {
    public final int variant;
    public final int count;
    public final float progress;
    public final boolean enabled;
    public final kotlin.jvm.functions.Function1 onValueChange;
    public final kotlin.jvm.functions.Function1 onFinished;
    public final androidx.compose.ui.Modifier modifier;
    public final float width;
    public final float height;
    public final float thumbWidth;
    public final float thumbHeight;
    public final float paddingTop;
    public final float paddingBottom;

    /**
     * variant comes last in the parameter list but is assigned first. It is used only to select a
     * branch in invoke.
     */
    public OutlinedCardContent(int count, float progress, boolean enabled, kotlin.jvm.functions.Function1 onValueChange, kotlin.jvm.functions.Function1 onFinished, androidx.compose.ui.Modifier modifier, float width, float height, float thumbWidth, float thumbHeight, float paddingTop, float paddingBottom, int changed, int variant) {
        this.variant = variant;
        this.count = count;
        this.progress = progress;
        this.enabled = enabled;
        this.onValueChange = onValueChange;
        this.onFinished = onFinished;
        this.modifier = modifier;
        this.width = width;
        this.height = height;
        this.thumbWidth = thumbWidth;
        this.thumbHeight = thumbHeight;
        this.paddingTop = paddingTop;
        this.paddingBottom = paddingBottom;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedFlags) {
        int variant = this.variant;
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
        // Both branches make the identical call, so every variant value, 0 or otherwise, draws the
        // same scroll bar. The Number cast on the second argument runs inside each branch and
        // throws before anything is drawn if that argument is not a Number.
        switch (variant) {
            case 0: {
                ((Number) changedFlags).getClass();
                int updatedChanged = androidx.compose.runtime.v_2.U(1);
                DetailComponents.letterScrollBar(this.count, this.progress, this.enabled, this.onValueChange, this.onFinished, this.modifier, this.width, this.height, this.thumbWidth, this.thumbHeight, this.paddingTop, this.paddingBottom, composer, updatedChanged);
                break;
            }
            default: {
                ((Number) changedFlags).getClass();
                int updatedChanged = androidx.compose.runtime.v_2.U(1);
                DetailComponents.letterScrollBar(this.count, this.progress, this.enabled, this.onValueChange, this.onFinished, this.modifier, this.width, this.height, this.thumbWidth, this.thumbHeight, this.paddingTop, this.paddingBottom, composer, updatedChanged);
                break;
            }
        }
        return lh.a0_2.a;
    }
}
