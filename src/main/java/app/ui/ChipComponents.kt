package app.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ProvideTextStyle
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.unit.dp
import app.db.entities.SongEntity
import app.db.entities.SongItem
import com.talvito.ellavan.R

/**
 * The song, album and media items of the lists, as lowered callers reach them: the item, its modifier, its
 * state flags and slots, then the caller's composer, changed bits and (where the composable has defaults) the
 * default mask, a set bit meaning "use the default" for that parameter.
 */
object ChipComponents {
    private fun m(modifier: Modifier?): Modifier = modifier ?: Modifier
    private fun d(mask: Int, bit: Int) = Kit.defaulted(mask, bit)

    /**
     * A song as a list row: [index] (a number before the thumbnail), active/playing/selected state, the
     * [badges] slot and the liked / in-library / downloaded / explicit marks, and the [trailing] slot (the
     * caller's more button). The caller's [modifier] carries its click and long click.
     */
    @JvmStatic
    fun songRow(
        song: Any?, modifier: Modifier?, index: Int?, isActive: Boolean, isPlaying: Boolean, isSelected: Boolean,
        badges: Any?, showLikedIcon: Boolean, showInLibraryIcon: Boolean, showDownloadIcon: Boolean, showExplicit: Boolean,
        trailing: Any?, composer: Composer, changed: Int, changed1: Int, defaults: Int,
    ) {
        val info = MediaInfo.of(song) ?: return
        val entity = (song as? SongItem)?.song ?: song as? SongEntity
        val marks = ArrayList<Int>()
        if (d(defaults, 7) || showLikedIcon) if (entity?.liked == true) marks += R.drawable.favorite
        if (!d(defaults, 8) && showInLibraryIcon) if (entity?.inLibrary != null) marks += R.drawable.library_add_check
        if (d(defaults, 9) || showDownloadIcon) if (entity?.isDownloaded == true || entity?.dateDownload != null) marks += R.drawable.offline
        if ((d(defaults, 10) || showExplicit) && info.explicit) marks += R.drawable.explicit
        Kit.run(composer) {
            MediaListItem(
                info, m(modifier),
                isActive = !d(defaults, 3) && (isActive || (!d(defaults, 5) && isSelected)),
                isPlaying = !d(defaults, 4) && isPlaying,
                index = if (d(defaults, 2)) null else index,
                badges = if (d(defaults, 6)) null else badges,
                trailing = if (d(defaults, 11)) null else trailing,
                badgeIcons = marks,
            )
        }
    }

    /** The song row under the name the search and library lists call it by. */
    @JvmStatic
    fun songListItem(
        song: Any?, modifier: Modifier?, index: Int?, isActive: Boolean, isPlaying: Boolean, isSelected: Boolean,
        badges: Any?, showLikedIcon: Boolean, showInLibraryIcon: Boolean, showDownloadIcon: Boolean, showExplicit: Boolean,
        trailing: Any?, composer: Composer, changed: Int, changed1: Int, defaults: Int,
    ) = songRow(song, modifier, index, isActive, isPlaying, isSelected, badges, showLikedIcon, showInLibraryIcon, showDownloadIcon, showExplicit, trailing, composer, changed, changed1, defaults)

    /** The song row for any entry the row can show (settings and library rows). */
    @JvmStatic
    fun ItemRow(
        item: Any?, modifier: Modifier?, index: Int?, isActive: Boolean, isPlaying: Boolean, isSelected: Boolean,
        badges: Any?, showLikedIcon: Boolean, showInLibraryIcon: Boolean, showDownloadIcon: Boolean, showExplicit: Boolean,
        trailing: Any?, composer: Composer, changed: Int, changed1: Int, defaults: Int,
    ) = songRow(item, modifier, index, isActive, isPlaying, isSelected, badges, showLikedIcon, showInLibraryIcon, showDownloadIcon, showExplicit, trailing, composer, changed, changed1, defaults)

    /** A song as a grid item; [onAction] is its trailing slot (drawn under the title). */
    @JvmStatic
    fun SongItemChip(song: Any?, modifier: Modifier?, isSelected: Boolean, isPlaying: Boolean, onAction: Any?, enabled: Boolean, visible: Boolean, composer: Composer, changed: Int) {
        val info = MediaInfo.of(song) ?: return
        Kit.run(composer) {
            Column(m(modifier).alpha(if (enabled) 1f else 0.5f)) {
                MediaGridItem(info, Modifier, isActive = isSelected || isPlaying)
                if (visible && onAction != null) Row(Modifier.padding(horizontal = 8.dp)) { ScopedSlot(this, onAction) }
            }
        }
    }

    /** A queue entry (its media metadata) as a list row with the caller's trailing [content]. */
    @JvmStatic
    fun MediaChip(metadata: Any?, modifier: Modifier?, selected: Boolean, playing: Boolean, expanded: Boolean, content: Any?, composer: Composer, changed: Int, defaults: Int) {
        val info = MediaInfo.of(metadata) ?: return
        Kit.run(composer) {
            MediaListItem(info, m(modifier), isActive = selected, isPlaying = playing, trailing = content)
        }
    }

    /** An album as a list row with the caller's trailing [action] slot. */
    @JvmStatic
    fun AlbumChip(album: Any?, modifier: Modifier?, scope: Any?, action: Any?, enabled: Boolean, visible: Boolean, active: Boolean, composer: Composer, changed: Int, defaults: Int) {
        val info = MediaInfo.of(album) ?: return
        Kit.run(composer) {
            MediaListItem(info, m(modifier), isActive = active, trailing = if (visible) action else null, enabled = enabled)
        }
    }

    /** An album as a grid item with the caller's [action] slot under it ([secondAction] beside it). */
    @JvmStatic
    fun AlbumActionChip(album: Any?, modifier: Modifier?, enabled: Boolean, action: Any?, visible: Boolean, active: Boolean, secondAction: Any?, composer: Composer, changed: Int, defaults: Int) {
        val info = MediaInfo.of(album) ?: return
        Kit.run(composer) {
            Column(m(modifier).alpha(if (enabled) 1f else 0.5f)) {
                MediaGridItem(info, Modifier, isActive = active)
                if (visible) Row(Modifier.padding(horizontal = 8.dp)) {
                    if (action != null) ScopedSlot(this, action)
                    if (secondAction != null) ScopedSlot(this, secondAction)
                }
            }
        }
    }

    /**
     * A list row built from slots: [title] and [subtitle] in a column, the [actions] row after them and the
     * [trailing] slot at the end, the parts [spacing] dp apart.
     */
    @JvmStatic
    fun chipGroup(modifier: Modifier?, title: Any?, subtitle: Any?, actions: Any?, trailing: Any?, spacing: Float, enabled: Boolean, composer: Composer, changed: Int, defaults: Int) {
        Kit.run(composer) {
            val gap = if (d(defaults, 5) || spacing.isNaN()) 12.dp else spacing.dp
            Row(
                m(modifier).fillMaxWidth().alpha(if (d(defaults, 6) || enabled) 1f else 0.5f).padding(horizontal = 12.dp, vertical = 8.dp),
                horizontalArrangement = Arrangement.spacedBy(gap),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Column(Modifier.weight(1f)) {
                    ProvideTextStyle(MaterialTheme.typography.bodyLarge) { Slot(title) }
                    if (subtitle != null) ProvideTextStyle(MaterialTheme.typography.bodySmall) { Slot(subtitle) }
                }
                if (actions != null) ScopedSlot(this, actions)
                if (trailing != null) Slot(trailing)
            }
        }
    }
}
