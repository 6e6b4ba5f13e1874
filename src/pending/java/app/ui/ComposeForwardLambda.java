package app.ui;

import androidx.compose.runtime.RecomposeScopeImplKt;
import app.common.ViewMode;

/**
 * Restarts ViewModeSelector with its captured arguments.
 */
public final class ComposeForwardLambda implements ai.e_2 {
    public final int $$default;
    public final ViewMode $align;
    public final int $columnCount;
    public final int $mode;
    public final ai.a_2 $onModeChange;
    public final p1.r_2 $modifier;
    public final androidx.compose.ui.focus.FocusRequester $focusRequester;
    public final androidx.compose.ui.focus.FocusRequester $selectorColors;
    public final androidx.compose.ui.focus.FocusRequester $modeOptions;
    public final int $count;

    /**
     * The changed argument is dropped; only the defaults mask is kept.
     */
    public ComposeForwardLambda(int mode, int columnCount, ViewMode align, ai.a_2 onModeChange, androidx.compose.ui.focus.FocusRequester focusRequester, androidx.compose.ui.focus.FocusRequester selectorColors, androidx.compose.ui.focus.FocusRequester modeOptions, p1.r_2 modifier, int count, int changed, int defaults) {
        this.$mode = mode;
        this.$columnCount = columnCount;
        this.$align = align;
        this.$onModeChange = onModeChange;
        this.$focusRequester = focusRequester;
        this.$selectorColors = selectorColors;
        this.$modeOptions = modeOptions;
        this.$modifier = modifier;
        this.$count = count;
        this.$$default = defaults;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
        ((Integer) changedArg).intValue();
        // The changed mask is a constant; the defaults mask tells the callee which arguments use
        // default values.
        ViewComponents.ViewModeSelector(this.$mode, this.$columnCount, this.$align, this.$onModeChange, this.$focusRequester, this.$selectorColors, this.$modeOptions, this.$modifier, this.$count, composer, RecomposeScopeImplKt.updateChangedFlags(221185), this.$$default);
        return lh.a0_2.a;
    }
}
