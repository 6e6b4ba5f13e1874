package app.ui;

import androidx.compose.runtime.RecomposeScopeImplKt;
import app.cast.CastComponents;
import app.common.ThemeColors;
import app.model.ChipItem;

/**
 * Label 0 draws a chip layout from a ChipItem; label 1 draws the cast status header from a
 * callback.
 */
public final class ConditionalContentLambda implements ai.e_2 {
    public final boolean $chipsEnabled;
    public final boolean $chipsVisible;
    public final boolean $hideLeadingIcon;
    public final int label;
    public final Object $payload;

    public ConditionalContentLambda(ChipItem payload, boolean chipsVisible, boolean chipsEnabled, boolean hideLeadingIcon) {
        this.label = 0;
        this.$payload = payload;
        this.$chipsVisible = chipsVisible;
        this.$chipsEnabled = chipsEnabled;
        this.$hideLeadingIcon = hideLeadingIcon;
    }

    /**
     * The changed argument is ignored; the header call always uses a mask of 1.
     */
    public ConditionalContentLambda(boolean chipsVisible, boolean chipsEnabled, boolean hideLeadingIcon, ai.a_2 payload, int changed) {
        this.label = 1;
        this.$chipsVisible = chipsVisible;
        this.$chipsEnabled = chipsEnabled;
        this.$hideLeadingIcon = hideLeadingIcon;
        this.$payload = payload;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        int variant = this.label;
        boolean hideLeadingIcon = this.$hideLeadingIcon;
        boolean chipsEnabled = this.$chipsEnabled;
        boolean chipsVisible = this.$chipsVisible;
        switch (variant) {
            case 0:
                ChipItem chipItem = (ChipItem) this.$payload;
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
                int changed = (Integer) changedArg;
                // Skip recomposition when nothing relevant changed
                if (composer.S(changed & 1, (changed & 3) != 2)) {
                    String str = chipItem.title;
                    androidx.compose.foundation.shape.RoundedCornerShape chipState = i0.e_2.b(ThemeColors.surface);
                    p1.r_2 modifier = b0.e2_2.l(p1.o_2.b, ThemeColors.background);
                    // The trailing 221184 and 128 are fixed changed and defaults masks; null and 0
                    // stand for arguments the defaults mask leaves to the callee.
                    Scaffold.Layout(str, chipsVisible, chipsEnabled, chipState, modifier, null, hideLeadingIcon, 0.0f, composer, 221184, 128);
                } else {
                    // Skipping keeps the slot table consistent when the body is not run.
                    composer.skipToGroupEnd();
                }
                return lh.a0_2.a;
            default:
                ai.a_2 function0 = (ai.a_2) this.$payload;
                androidx.compose.runtime.Composer composer2 = (androidx.compose.runtime.Composer) composerArg;
                ((Integer) changedArg).intValue();
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(1);
                CastComponents.CastStatusHeader(chipsVisible, chipsEnabled, hideLeadingIcon, function0, composer2, updateChangedFlags);
                return lh.a0_2.a;
        }
    }
}
