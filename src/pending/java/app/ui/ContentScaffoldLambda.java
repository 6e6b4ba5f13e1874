/*
 * Captures all eighteen arguments of a SearchBar call and replays them when invoke is called with
 * a composer. The constructor copies each argument into a final field. invoke passes those fields
 * back in constructor order, adds the composer and a fixed changed mask, and returns the shared
 * result object. The fields are final, so every call passes the same references; only what those
 * referenced objects hold can differ between calls.
 */
package app.ui;

import androidx.compose.runtime.RecomposeScopeImplKt;

/**
 * Restarts SearchBar with the values captured at first composition.
 */
public final class ContentScaffoldLambda implements kotlin.jvm.functions.Function2 {
    /**
     * Field names do not follow the values they hold. This one is the text field value passed
     * first; likewise toggle holds a Shape and selected holds WindowInsets. Match fields to
     * SearchBar's parameters by position, not by name.
     */
    public final androidx.compose.ui.text.input.TextFieldValue $dismissButton;
    public final kotlin.jvm.functions.Function1 $onCancel;
    public final kotlin.jvm.functions.Function1 $onDismissRequest;
    public final kotlin.jvm.functions.Function1 $onSettingsClick;
    public final kotlin.jvm.functions.Function2 $text;
    public final androidx.compose.ui.graphics.Shape $toggle;
    public final x0.q6_2 $track;
    public final kotlin.jvm.functions.Function2 $visible;
    public final kotlin.jvm.functions.Function2 $content;
    public final androidx.compose.ui.focus.FocusRequester $focusRequester2;
    public final androidx.compose.foundation.interaction.MutableInteractionSource $interactionSource;
    public final androidx.compose.foundation.layout.WindowInsets $selected;
    /**
     * A float passed thirteenth, between track and selected, keeping the callee's argument order.
     */
    public final float $dropDownMenuItems;
    public final j1.g_2 $list;
    public final boolean $enabled;
    public final androidx.compose.ui.Modifier $modifier;
    public final boolean $active;
    public final androidx.compose.ui.focus.FocusRequester $focusRequester;

    /**
     * The changed argument is not stored; invoke always passes a constant mask.
     */
    public ContentScaffoldLambda(androidx.compose.ui.text.input.TextFieldValue dismissButton, kotlin.jvm.functions.Function1 onDismissRequest, kotlin.jvm.functions.Function1 onCancel, boolean enabled, kotlin.jvm.functions.Function1 onSettingsClick, androidx.compose.ui.Modifier modifier, boolean active, kotlin.jvm.functions.Function2 visible, kotlin.jvm.functions.Function2 text, kotlin.jvm.functions.Function2 content, androidx.compose.ui.graphics.Shape toggle, x0.q6_2 track, float dropDownMenuItems, androidx.compose.foundation.layout.WindowInsets selected, androidx.compose.foundation.interaction.MutableInteractionSource interactionSource, androidx.compose.ui.focus.FocusRequester focusRequester, androidx.compose.ui.focus.FocusRequester focusRequester2, j1.g_2 list, int changed) {
        // Assignments follow the parameter order; the trailing changed parameter is accepted but
        // never read.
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
        // The composer cast throws ClassCastException on a wrong type; the Integer cast only
        // checks changedArg, whose value is discarded.
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
        ((Integer) changedArg).intValue();
        // The constant mask replaces whatever the caller passed, so this restart never uses the
        // original changed bits.
        SearchBarKt.SearchBar(this.$dismissButton, this.$onDismissRequest, this.$onCancel, this.$enabled, this.$onSettingsClick, this.$modifier, this.$active, this.$visible, this.$text, this.$content, this.$toggle, this.$track, this.$dropDownMenuItems, this.$selected, this.$interactionSource, this.$focusRequester, this.$focusRequester2, this.$list, composer, RecomposeScopeImplKt.updateChangedFlags(918552961));
        return lh.a0_2.a;
    }
}
