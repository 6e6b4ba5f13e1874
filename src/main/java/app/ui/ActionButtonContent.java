/*
 * Draws one of four icons through the stored icons holder, chosen by the variant fixed at
 * construction. invoke receives a composer and a number, and it always returns lh.a0_2.a.
 */
package app.ui;

public final class ActionButtonContent implements kotlin.jvm.functions.Function2 {
    public final int variant;
    public final EllavanIcons icons;

    public ActionButtonContent(EllavanIcons icons, int changed, int variant) {
        this.variant = variant;
        this.icons = icons;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedFlags) {
        int variant = this.variant;
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
        ((Number) changedFlags).getClass();
        // Variants 0, 1 and 2 call favoriteIcon, videoIcon and explicitIcon. Any other value,
        // negative ones included, calls libraryAddCheckIcon. Every branch passes U(7), so the
        // number given to invoke is only type-checked and never reaches the icon call.
        switch (variant) {
            case 0: {
                int updatedChanged = androidx.compose.runtime.v_2.U(7);
                this.icons.favoriteIcon(updatedChanged, composer);
                break;
            }
            case 1: {
                int updatedChanged = androidx.compose.runtime.v_2.U(7);
                this.icons.videoIcon(updatedChanged, composer);
                break;
            }
            case 2: {
                int updatedChanged = androidx.compose.runtime.v_2.U(7);
                this.icons.explicitIcon(updatedChanged, composer);
                break;
            }
            default: {
                int updatedChanged = androidx.compose.runtime.v_2.U(7);
                this.icons.libraryAddCheckIcon(updatedChanged, composer);
                break;
            }
        }
        return lh.a0_2.a;
    }
}
