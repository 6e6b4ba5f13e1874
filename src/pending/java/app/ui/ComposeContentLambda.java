package app.ui;

import java.util.List;

import androidx.compose.runtime.RecomposeScopeImplKt;

/**
 * One class serves two composables; label picks which one runs, and each constructor sets its own
 * label and argument types.
 */
public final class ComposeContentLambda implements ai.e_2 {
    public final int $$changed;
    public final Object $horizontal;
    public final float $horizontalItemSpacing;
    public final Object $onTitleBarDoubleTap;
    public final Object $trackList;
    public final int label;

    /**
     * Label 0 stores a chip list with its spacing and layout arguments.
     */
    public ComposeContentLambda(List trackList, float horizontalItemSpacing, j1.g_2 horizontal, androidx.compose.foundation.shape.RoundedCornerShape onTitleBarDoubleTap, int changed) {
        this.label = 0;
        this.$trackList = trackList;
        this.$horizontalItemSpacing = horizontalItemSpacing;
        this.$horizontal = horizontal;
        this.$onTitleBarDoubleTap = onTitleBarDoubleTap;
        this.$$changed = changed;
    }

    /**
     * Label 1 reuses the same fields for slider arguments, so each field's type depends on label
     * and the casts in invoke must match.
     */
    public ComposeContentLambda(x0.x7_2 trackList, p1.r_2 horizontal, x0.h7_2 onTitleBarDoubleTap, float horizontalItemSpacing, int changed) {
        this.label = 1;
        this.$trackList = trackList;
        this.$horizontal = horizontal;
        this.$onTitleBarDoubleTap = onTitleBarDoubleTap;
        this.$horizontalItemSpacing = horizontalItemSpacing;
        this.$$changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        int variant = this.label;
        int changed = this.$$changed;
        Object third = this.$onTitleBarDoubleTap;
        Object second = this.$horizontal;
        Object first = this.$trackList;
        switch (variant) {
            case 0:
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
                ((Integer) changedArg).intValue();
                // Setting bit 1 forces the restarted call to recompose rather than reuse the old
                // result.
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
                Scaffold.ChipList((List) first, this.$horizontalItemSpacing, (j1.g_2) second, (androidx.compose.foundation.shape.RoundedCornerShape) third, composer, updateChangedFlags);
                return lh.a0_2.a;
            default:
                // Field names come from the first variant; here they hold the menu item, modifier
                // and slider state.
                x0.x7_2 menuItem2 = (x0.x7_2) first;
                p1.r_2 modifier = (p1.r_2) second;
                x0.h7_2 sliderState = (x0.h7_2) third;
                float spacing = this.$horizontalItemSpacing;
                androidx.compose.runtime.Composer composer2 = (androidx.compose.runtime.Composer) composerArg;
                ((Integer) changedArg).intValue();
                DetailComponents.showSlider(menuItem2, modifier, sliderState, spacing, composer2, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                return lh.a0_2.a;
        }
    }
}
