/*
 * Draws composable content for one song, chosen by mode. Mode 0 runs in a RowScope and emits
 * optional liked and explicit badges before a SongRow. Any other mode ignores the scope and emits
 * a SongSheet from the song's id and thumbnail. Both paths read the composer and change flags from
 * the untyped parameters and skip their body when the composer allows it.
 */
package app.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composer
import entities.Song
import sheets.SongSheet

/** Composable content for [song]: mode 0 draws its row with badges, any other mode its sheet. */
class ComposableAction(
    val song: Song,
    val mode: Int,
) : Function3<Any?, Any?, Any?, Unit> {
    override fun invoke(p1: Any?, p2: Any?, p3: Any?) {
        when (mode) {
            0 -> {
                val scope = p1 as RowScope
                val composer = p2 as Composer
                var changed = p3 as Int
                // When bits 6 carry no state for the scope, the composer is asked whether the
                // scope changed, and 4 or 2 is recorded.
                if ((changed and 6) == 0) {
                    changed = changed or if (composer.changed(scope)) 4 else 2
                }
                // Example: changed equal to 18 makes the first argument false, which lets the
                // composer skip to the group end.
                if (composer.shouldExecute((changed and 0x13) != 18, changed and 1)) {
                    val liked = song.song.liked
                    if (liked) {
                        // Each badge branch opens a replace group with its own key, while an
                        // absent badge opens the shared empty key, so the group structure matches
                        // on either path.
                        composer.startReplaceGroup(635246)
                        SongBadges.likedBadge(6, composer)
                    } else {
                        composer.startReplaceGroup(-12547659)
                    }
                    composer.endReplaceGroup()
                    val entity = song.song
                    if (entity.explicit) {
                        composer.startReplaceGroup(705585)
                        SongBadges.explicitBadge(6, composer)
                    } else {
                        composer.startReplaceGroup(-12547659)
                    }
                    composer.endReplaceGroup()
                    composer.startReplaceGroup(-12547659)
                    composer.endReplaceGroup()
                    composer.startReplaceGroup(873419)
                    // Only bits 0xe of changed, which hold the scope's state, are passed on to
                    // SongRow.
                    SongRow(scope, entity.id, entity.title, composer, changed and 0xe)
                    composer.endReplaceGroup()
                } else {
                    composer.skipToGroupEnd()
                }
            }
            else -> {
                val composer = p2 as Composer
                val changed = p3 as Int
                // This path never reads p1, so it tests only its own bits against 16.
                if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
                    val entity = song.song
                    SongSheet(entity.id, entity.thumbnailUrl, composer, 0)
                } else {
                    composer.skipToGroupEnd()
                }
            }
        }
    }
}
