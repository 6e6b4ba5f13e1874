/*
 * Draws one episode row per index in a lazy list, looking up the episode by position and passing
 * it to EpisodeCard. Change flags for the item scope and the index are merged into value before
 * the row is recomposed or skipped. A row counts as selected when its id equals the selected media
 * item's id.
 */
package app.ui2

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.navigation.NavHostController
import app.paging.MediaMetadata
import app.podcast.Episode
import app.prefs.AppPrefs

class EpisodeRowList(
    val items: List<Episode>,
    val settings: AppPrefs,
    val viewModel: NavHostController,
    val onItemClick: Function2<*, *, *>,
    val selectedItem: State<MediaMetadata?>,
    val isExpanded: State<Boolean>,
    val variant: Int
) : Function4<LazyItemScope, Int, Composer, Int, Unit> {
    override fun invoke(
        itemScope: LazyItemScope,
        index: Int,
        composer: Composer,
        value: Int
    ) {
        var dirty: Int
        // The composer is asked about itemScope only when bits 2 and 4 of value are clear; a
        // change ORs in 4, no change ORs in 2.
        if ((value and 6) == 0) {
            dirty = (if (composer.changed(itemScope)) 4 else 2) or value
        } else {
            dirty = value
        }
        // Likewise the index is checked only when bits 16 and 32 are clear, adding 32 on change
        // and 16 otherwise.
        if ((value and 0x30) == 0) {
            dirty = dirty or (if (composer.changed(index)) 32 else 16)
        }
        // Bit 128 can come only from value. With value 0 and nothing changed, dirty is 18, and 18
        // and 0x93 is 18, not 146, so the first argument is true.
        if (composer.shouldExecute((dirty and 0x93) != 146, dirty and 1)) {
            val episode = items[index]
            when (variant) {
                0 -> {
                    composer.startReplaceGroup(-766014614)
                    val expanded = episode.isExpanded
                    val selected = selectedItem.value?.id == episode.id
                    EpisodeCard(episode, expanded, selected, isExpanded.value, settings.name, viewModel, onItemClick, composer, 0)
                    composer.endReplaceGroup()
                }
                else -> {
                    composer.startReplaceGroup(1521667371)
                    val selected = selectedItem.value?.id == episode.id
                    // This variant always passes false for the expanded flag instead of reading
                    // episode.isExpanded.
                    EpisodeCard(episode, false, selected, isExpanded.value, settings.name, viewModel, onItemClick, composer, 48)
                    composer.endReplaceGroup()
                }
            }
        } else {
            composer.skipToGroupEnd()
        }
    }
}
