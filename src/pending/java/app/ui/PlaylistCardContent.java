/*
 * Replays PlaylistCard.playlistCard for one curated playlist with its modifier and its selected,
 * playing and compact switches, using the composer given to invoke.
 */
package app.ui;

import com.talvito.ellavan.search.EllavanCuratedPlaylist;

public final class PlaylistCardContent implements kotlin.jvm.functions.Function2 {
    public final EllavanCuratedPlaylist playlist;
    public final androidx.compose.ui.Modifier modifier;
    public final boolean selected;
    public final boolean playing;
    public final boolean compact;
    public final int changed;
    public final int defaults;

    public PlaylistCardContent(EllavanCuratedPlaylist playlist, androidx.compose.ui.Modifier modifier, boolean selected, boolean playing, boolean compact, int changed, int defaults) {
        this.playlist = playlist;
        this.modifier = modifier;
        this.selected = selected;
        this.playing = playing;
        this.compact = compact;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object composer, Object changedFlags) {
        ((Number) changedFlags).getClass();
        // As in the other replay wrappers in this package, changed has its lowest bit set before U
        // (12 becomes 13) and defaults is passed unchanged. The second invoke argument is only
        // checked to be a Number and throws ClassCastException otherwise.
        int updatedChanged = androidx.compose.runtime.v_2.U(this.changed | 1);
        PlaylistCard.playlistCard(this.playlist, this.modifier, this.selected, this.playing, this.compact, (androidx.compose.runtime.Composer) composer, updatedChanged, this.defaults);
        return lh.a0_2.a;
    }
}
