package app.player2;

/**
 * Restarts SkipButton with the captured arguments; the trailing constructor int is discarded.
 */
public final class SeekBarInvoker implements ai.e_2 {
    public final int index;
    public final boolean enabled;
    public final androidx.compose.foundation.interaction.MutableInteractionSource shape;
    public final long backgroundColor;
    public final long contentColor;
    public final long borderColor;
    public final ai.a_2 onClick;

    public SeekBarInvoker(int index, boolean enabled, androidx.compose.foundation.interaction.MutableInteractionSource shape, long backgroundColor, long contentColor, long borderColor, ai.a_2 onClick, int i) {
        this.index = index;
        this.enabled = enabled;
        this.shape = shape;
        this.backgroundColor = backgroundColor;
        this.contentColor = contentColor;
        this.borderColor = borderColor;
        this.onClick = onClick;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((Integer) obj2).intValue();
        androidx.compose.runtime.u_2 composer = (androidx.compose.runtime.u_2) obj;
        // Passes 3121 through U rather than the caller's changed flags, so the restart always uses
        // this fixed value.
        int flags = androidx.compose.runtime.v_2.U(3121);
        PlayerComponents.SkipButton(this.index, this.enabled, this.shape, this.backgroundColor, this.contentColor, this.borderColor, this.onClick, composer, flags);
        return lh.a0_2.a;
    }
}
