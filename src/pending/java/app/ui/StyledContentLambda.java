/*
 * Restarts one of two composables with arguments stored at construction, chosen by label: an item
 * list or padded content. Each constructor sets label together with the type it stores in the
 * shared songs field. invoke casts that field by label, so the pair must agree or the cast throws
 * ClassCastException. Both branches derive their changed flags from the stored mask ORed with 1.
 */
package app.ui;

import java.util.List;

import androidx.compose.runtime.RecomposeScopeImplKt;
import app.prefs.FloatMath;

/**
 * Label 0 shows an item list; label 1 reuses the songs field to hold padding values.
 */
public final class StyledContentLambda implements kotlin.jvm.functions.Function2 {
    public final int $$changed;
    public final int $$default;
    public final androidx.compose.ui.Modifier $modifier;
    public final Object $songs;
    public final int label;

    public StyledContentLambda(List songs, androidx.compose.ui.Modifier modifier, int changed, int defaults) {
        this.label = 0;
        this.$songs = songs;
        this.$modifier = modifier;
        this.$$changed = changed;
        this.$$default = defaults;
    }

    /**
     * Stores a Shape in the songs field; invoke's default branch casts it back to Shape.
     */
    public StyledContentLambda(androidx.compose.ui.Modifier modifier, androidx.compose.ui.graphics.Shape contentPadding, int changed, int defaults) {
        this.label = 1;
        this.$modifier = modifier;
        this.$songs = contentPadding;
        this.$$changed = changed;
        this.$$default = defaults;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        int variant = this.label;
        int defaults = this.$$default;
        int changed = this.$$changed;
        androidx.compose.ui.Modifier modifier = this.$modifier;
        Object songs = this.$songs;
        switch (variant) {
            case 0:
                // A list of any element type is accepted; the cast checks only that the field is a
                // List.
                List list2 = (List) songs;
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
                ((Integer) changedArg).intValue();
                // The callee takes the flags and composer first, a different order from the other
                // variant.
                DetailComponents.showItemList(RecomposeScopeImplKt.updateChangedFlags(changed | 1), defaults, composer, list2, modifier);
                return lh.a0_2.a;
            default:
                // Reached for label 1 and for any other label besides 0.
                androidx.compose.ui.graphics.Shape paddingValues2 = (androidx.compose.ui.graphics.Shape) songs;
                androidx.compose.runtime.Composer composer2 = (androidx.compose.runtime.Composer) composerArg;
                ((Integer) changedArg).intValue();
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
                // Bit 1 forces recomposition; the defaults mask is passed through.
                FloatMath.paddedContent(modifier, paddingValues2, composer2, updateChangedFlags, defaults);
                return lh.a0_2.a;
        }
    }
}
