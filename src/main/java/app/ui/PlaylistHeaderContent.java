/*
 * Packages the arguments of a ChipComponents.songRow call: one song, its optional position, its
 * active, playing and selected states, badge and trailing slots, and four icon toggles. invoke
 * replays that call with the composer passed to it.
 */
package app.ui;

import app.db.entities.SongItem;

public final class PlaylistHeaderContent implements kotlin.jvm.functions.Function2 {
    public final SongItem song;
    public final androidx.compose.ui.Modifier modifier;
    /**
     * This field is boxed, so it can hold null, and that value is forwarded unchanged.
     */
    public final Integer index;
    public final boolean isActive;
    public final boolean isPlaying;
    public final boolean isSelected;
    public final kotlin.jvm.functions.Function3 badges;
    public final boolean showLikedIcon;
    public final boolean showInLibraryIcon;
    public final boolean showDownloadIcon;
    public final boolean showExplicit;
    public final kotlin.jvm.functions.Function3 trailingContent;
    public final int changed;
    public final int changed1;
    public final int defaults;

    public PlaylistHeaderContent(SongItem song, androidx.compose.ui.Modifier modifier, Integer index, boolean isActive, boolean isPlaying, boolean isSelected, kotlin.jvm.functions.Function3 badges, boolean showLikedIcon, boolean showInLibraryIcon, boolean showDownloadIcon, boolean showExplicit, kotlin.jvm.functions.Function3 trailingContent, int changed, int changed1, int defaults) {
        this.song = song;
        this.modifier = modifier;
        this.index = index;
        this.isActive = isActive;
        this.isPlaying = isPlaying;
        this.isSelected = isSelected;
        this.badges = badges;
        this.showLikedIcon = showLikedIcon;
        this.showInLibraryIcon = showInLibraryIcon;
        this.showDownloadIcon = showDownloadIcon;
        this.showExplicit = showExplicit;
        this.trailingContent = trailingContent;
        this.changed = changed;
        this.changed1 = changed1;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object composer, Object changedFlags) {
        ((Number) changedFlags).getClass();
        // Two flag words go out. The first is changed with its lowest bit set (8 becomes 9), and
        // the second is changed1 as stored, each through U. The raw defaults follows them. Keep
        // the three in this order to match songRow's trailing parameters.
        int updatedChanged = androidx.compose.runtime.v_2.U(this.changed | 1);
        int updatedChanged1 = androidx.compose.runtime.v_2.U(this.changed1);
        ChipComponents.songRow(this.song, this.modifier, this.index, this.isActive, this.isPlaying, this.isSelected, this.badges, this.showLikedIcon, this.showInLibraryIcon, this.showDownloadIcon, this.showExplicit, this.trailingContent, (androidx.compose.runtime.Composer) composer, updatedChanged, updatedChanged1, this.defaults);
        return lh.a0_2.a;
    }
}
