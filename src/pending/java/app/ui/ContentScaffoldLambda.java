package app.ui;

import androidx.compose.runtime.RecomposeScopeImplKt;

/**
 * Restarts SearchBar with the values captured at first composition.
 */
public final class ContentScaffoldLambda implements ai.e_2 {
    public final f3.v_2 $dismissButton;
    public final ai.c_2 $onCancel;
    public final ai.c_2 $onDismissRequest;
    public final ai.c_2 $onSettingsClick;
    public final ai.e_2 $text;
    public final w1.p0_2 $toggle;
    public final x0.q6_2 $track;
    public final ai.e_2 $visible;
    public final ai.e_2 $content;
    public final u1.y_2 $focusRequester2;
    public final androidx.compose.foundation.interaction.MutableInteractionSource $interactionSource;
    public final androidx.compose.foundation.layout.WindowInsets $selected;
    public final float $dropDownMenuItems;
    public final j1.g_2 $list;
    public final boolean $enabled;
    public final p1.r_2 $modifier;
    public final boolean $active;
    public final u1.y_2 $focusRequester;

    /**
     * The changed argument is not stored; invoke always passes a constant mask.
     */
    public ContentScaffoldLambda(f3.v_2 dismissButton, ai.c_2 onDismissRequest, ai.c_2 onCancel, boolean enabled, ai.c_2 onSettingsClick, p1.r_2 modifier, boolean active, ai.e_2 visible, ai.e_2 text, ai.e_2 content, w1.p0_2 toggle, x0.q6_2 track, float dropDownMenuItems, androidx.compose.foundation.layout.WindowInsets selected, androidx.compose.foundation.interaction.MutableInteractionSource interactionSource, u1.y_2 focusRequester, u1.y_2 focusRequester2, j1.g_2 list, int changed) {
        this.$dismissButton = dismissButton;
        this.$onDismissRequest = onDismissRequest;
        this.$onCancel = onCancel;
        this.$enabled = enabled;
        this.$onSettingsClick = onSettingsClick;
        this.$modifier = modifier;
        this.$active = active;
        this.$visible = visible;
        this.$text = text;
        this.$content = content;
        this.$toggle = toggle;
        this.$track = track;
        this.$dropDownMenuItems = dropDownMenuItems;
        this.$selected = selected;
        this.$interactionSource = interactionSource;
        this.$focusRequester = focusRequester;
        this.$focusRequester2 = focusRequester2;
        this.$list = list;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
        ((Integer) changedArg).intValue();
        // The constant mask replaces whatever the caller passed, so this restart never uses the
        // original changed bits.
        SearchBarKt.SearchBar(this.$dismissButton, this.$onDismissRequest, this.$onCancel, this.$enabled, this.$onSettingsClick, this.$modifier, this.$active, this.$visible, this.$text, this.$content, this.$toggle, this.$track, this.$dropDownMenuItems, this.$selected, this.$interactionSource, this.$focusRequester, this.$focusRequester2, this.$list, composer, RecomposeScopeImplKt.updateChangedFlags(918552961));
        return lh.a0_2.a;
    }
}
