package app.ui2

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.hapticfeedback.HapticFeedback
import androidx.compose.ui.hapticfeedback.HapticFeedbackType
import androidx.navigation.NavController
import app.cast.PlayerViewModel
import app.db.entities.SongItem
import app.ui.DialogState
import app.ui.MediaInfo
import app.ui.MediaListItem
import app.ui.media.isCurrent
import app.ui.media.playOnline
import app.ui.openItemMenu
import com.obdenix.innertube.models.YTItem
import viewmodels.ArtistViewModel

// The artist page's list keys and its song rows (lazy `items` lambdas of ArtistContentLambda).

/** The key of an item of a list: [selector] of the item at the index. Kinds 20 and 22: the artist page's songs. */
class IndexedKeyLambda(private val kind: Int, private val selector: (Any?) -> Any, private val list: List<*>) : (Int) -> Any {
    override fun invoke(index: Int): Any = when (kind) {
        20, 22 -> selector(list[index])
        else -> error("IndexedKeyLambda: no kind $kind")
    }
}

/** The content type of an item of a list. Kinds 11 and 13: the artist page's song rows, all of one type. */
class IndexedContentTypeLambda(private val kind: Int, private val list: List<*>) : (Int) -> Any? {
    override fun invoke(index: Int): Any? = when (kind) {
        11, 13 -> "song"
        else -> error("IndexedContentTypeLambda: no kind $kind")
    }
}

/** The key of a catalog item in a list. Kind 25: its id. */
class SectionItemKeyLambda(private val kind: Int) : (Any?) -> Any {
    override fun invoke(item: Any?): Any = when (kind) {
        25 -> (item as YTItem).id
        else -> error("SectionItemKeyLambda: no kind $kind")
    }
}

/** The key of a library song in a list. Kind 29: its id. */
class SongKeyLambda(private val kind: Int) : (Any?) -> Any {
    override fun invoke(item: Any?): Any = when (kind) {
        29 -> (item as SongItem).id
        else -> error("SongKeyLambda: no kind $kind")
    }
}

@Suppress("UNCHECKED_CAST")
private fun run(composer: Composer, content: @Composable () -> Unit) = (content as (Composer, Int) -> Unit).invoke(composer, 0)

/** A song of a song section of the artist page (one row of `items`; kind 3): a tap plays it, a long press opens its menu. */
class SongRowLambda(
    private val items: List<YTItem>,
    private val haptic: HapticFeedback,
    private val menuState: DialogState,
    private val navController: NavController,
    private val playbackState: MutableState<*>,
    private val player: PlayerViewModel,
    private val viewModel: ArtistViewModel,
    private val mediaMetadata: MutableState<*>,
    private val kind: Int,
) : (LazyItemScope, Int, Composer, Int) -> Unit {
    override fun invoke(scope: LazyItemScope, index: Int, composer: Composer, changed: Int) = run(composer) {
        val song = items[index] as com.obdenix.innertube.models.SongItem
        MediaListItem(
            MediaInfo.of(song)!!,
            isActive = isCurrent(mediaMetadata, song.id),
            onClick = { playOnline(player, song) },
            onMenu = {
                haptic.performHapticFeedback(HapticFeedbackType.LongPress)
                openItemMenu(menuState, navController, song)
            },
        )
    }
}

