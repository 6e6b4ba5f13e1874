/*
 * Stores the fourteen arguments of one SearchBar call and, when invoked with a composer, runs
 * SearchBar again with them, so the call can be passed around as composable content and restarted.
 * The constructor sets the stored values once, and only invoke reads them, passing them back in
 * the same order followed by the composer and a flags value.
 */
package app.ui;

import app.core3.y8_2;

/**
 * Lambda that forwards its captured arguments to SearchBar, so the composable can be passed around
 * as content.
 */
public final class TrackRowContent implements kotlin.jvm.functions.Function2 {
    /**
     * Fields follow SearchBar's parameter order and are passed by position. Several share a type
     * (three Function1, three Function2, two booleans, two FocusRequesters), so swapping two of
     * the same type would still compile but send values to the wrong parameters.
     */
    public final androidx.compose.ui.text.input.TextFieldValue $header;
    public final kotlin.jvm.functions.Function1 $onClick;
    public final kotlin.jvm.functions.Function1 $onLongClick;
    public final boolean $enabled;
    public final kotlin.jvm.functions.Function1 $onDrag;
    public final androidx.compose.ui.Modifier $modifier;
    public final boolean $selected;
    public final kotlin.jvm.functions.Function2 $onPlay;
    public final kotlin.jvm.functions.Function2 $onFavorite;
    public final kotlin.jvm.functions.Function2 $onMore;
    public final y8_2 $artwork;
    public final androidx.compose.foundation.interaction.MutableInteractionSource $shape;
    public final androidx.compose.ui.focus.FocusRequester $titleStyle;
    public final androidx.compose.ui.focus.FocusRequester $subtitleStyle;

    /**
     * The trailing int is accepted but not stored, so the caller's original flags never reach
     * SearchBar.
     */
    public TrackRowContent(androidx.compose.ui.text.input.TextFieldValue header, kotlin.jvm.functions.Function1 onClick, kotlin.jvm.functions.Function1 onLongClick, boolean enabled, kotlin.jvm.functions.Function1 onDrag,
            androidx.compose.ui.Modifier modifier, boolean selected, kotlin.jvm.functions.Function2 onPlay, kotlin.jvm.functions.Function2 onFavorite, kotlin.jvm.functions.Function2 onMore, y8_2 artwork,
            androidx.compose.foundation.interaction.MutableInteractionSource shape, androidx.compose.ui.focus.FocusRequester titleStyle, androidx.compose.ui.focus.FocusRequester subtitleStyle, int i) {
        this.$header = header;
        this.$onClick = onClick;
        this.$onLongClick = onLongClick;
        this.$enabled = enabled;
        this.$onDrag = onDrag;
        this.$modifier = modifier;
        this.$selected = selected;
        this.$onPlay = onPlay;
        this.$onFavorite = onFavorite;
        this.$onMore = onMore;
        this.$artwork = artwork;
        this.$shape = shape;
        this.$titleStyle = titleStyle;
        this.$subtitleStyle = subtitleStyle;
    }

    /**
     * The second argument is neither read nor cast, so any value passed there is ignored.
     */
    @Override
    public final Object invoke(Object object, Object object2) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) object;
        // Forces the changed flags to 1 so SearchBar always recomposes and never skips with stale
        // captures.
        int changed = androidx.compose.runtime.v_2.U(1);
        SearchBarKt.SearchBar(this.$header, this.$onClick, this.$onLongClick, this.$enabled, this.$onDrag,
                this.$modifier, this.$selected, this.$onPlay, this.$onFavorite, this.$onMore, this.$artwork,
                this.$shape, this.$titleStyle, this.$subtitleStyle, composer, changed);
        return lh.a0_2.a;
    }
}
