package app.ui;

import app.core3.y8_2;

/**
 * Lambda that forwards its captured arguments to SearchBar, so the composable can be passed around
 * as content.
 */
public final class TrackRowContent implements ai.e_2 {
    public final androidx.compose.ui.text.input.TextFieldValue $header;
    public final ai.c_2 $onClick;
    public final ai.c_2 $onLongClick;
    public final boolean $enabled;
    public final ai.c_2 $onDrag;
    public final p1.r_2 $modifier;
    public final boolean $selected;
    public final ai.e_2 $onPlay;
    public final ai.e_2 $onFavorite;
    public final ai.e_2 $onMore;
    public final y8_2 $artwork;
    public final z.l_2 $shape;
    public final androidx.compose.ui.focus.FocusRequester $titleStyle;
    public final androidx.compose.ui.focus.FocusRequester $subtitleStyle;

    public TrackRowContent(androidx.compose.ui.text.input.TextFieldValue header, ai.c_2 onClick, ai.c_2 onLongClick, boolean enabled, ai.c_2 onDrag,
            p1.r_2 modifier, boolean selected, ai.e_2 onPlay, ai.e_2 onFavorite, ai.e_2 onMore, y8_2 artwork,
            z.l_2 shape, androidx.compose.ui.focus.FocusRequester titleStyle, androidx.compose.ui.focus.FocusRequester subtitleStyle, int i) {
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

    @Override
    public final Object invoke(Object object, Object object2) {
        androidx.compose.runtime.u_2 composer = (androidx.compose.runtime.u_2) object;
        // Forces the changed flags to 1 so SearchBar always recomposes and never skips with stale
        // captures.
        int changed = androidx.compose.runtime.v_2.U(1);
        SearchBarKt.SearchBar(this.$header, this.$onClick, this.$onLongClick, this.$enabled, this.$onDrag,
                this.$modifier, this.$selected, this.$onPlay, this.$onFavorite, this.$onMore, this.$artwork,
                this.$shape, this.$titleStyle, this.$subtitleStyle, composer, changed);
        return lh.a0_2.a;
    }
}
