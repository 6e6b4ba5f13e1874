/*
 * Renders a library summary as a wrapping row of cards for songs, videos, podcasts and status,
 * with counts read from the State fields. One class serves as two composable lambdas, chosen by
 * switchIndex. Index 0 lays out the container and passes it a copy of itself with switchIndex 1,
 * which emits the cards inside the FlowRowScope it receives. Each card's click action is
 * remembered and rebuilt only when the library instance changes. The podcasts card is dropped when
 * hidePodcasts is true, and the status card when videoSongs is true.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)
package app.library2

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.FlowRowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.runtime.internal.composableLambda
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.talvito.ellavan.R
import app.ui.DetailComponents
import k8.y_2
import app.library.PlaylistNavigationAction
import res.StringResources

/**
 * Holds every value that both branches need, so the copy made for switchIndex 1 carries them
 * unchanged. The counts are State objects, so reading value during composition ties recomposition
 * to count changes.
 */
class LibrarySummaryContent(
    val library: y_2,
    val videoSongs: Boolean,
    val hidePodcasts: Boolean,
    val songCount: State<Int>,
    val videoCount: State<Int>,
    val podcastCount: State<Int>,
    val statusCount: State<Int>,
    val switchIndex: Int,
) : Function3<Any?, Any?, Any?, Any?> {
    /**
     * Arguments arrive untyped through Function3 and are cast in each branch. Only the card branch
     * uses receiver.
     */
    override fun invoke(receiver: Any?, composerArg: Any?, changedArg: Any?): Any? = when (switchIndex) {
        0 -> { val composer = composerArg as Composer; val changed = changedArg as Int
            // Runs the body unless the change flags show nothing changed and skipping is allowed;
            // skipToGroupEnd then keeps the earlier output.
            if (composer.shouldExecute(changed and 0x11 != 16, changed and 1)) {
                // Full width with 16 dp side padding and 16 dp spacing in both directions. The
                // content is a new instance with the same fields and switchIndex 1.
                b0.d_2.c(Modifier.fillMaxWidth(1.0f)
                    .padding(horizontal = 16.dp), Arrangement.spacedBy(16.dp), Arrangement.spacedBy(16.dp), null, 2, 0,
                    composableLambda(composer, -189213941, true, LibrarySummaryContent(library = library, videoSongs = videoSongs, hidePodcasts = hidePodcasts, songCount = songCount, videoCount = videoCount, podcastCount = podcastCount, statusCount = statusCount, switchIndex = 1)), composer, 1597878, 40)
            }
            else composer.skipToGroupEnd()
            Unit
        }
        else -> { val scope = receiver as FlowRowScope; val composer = composerArg as Composer; var changed = changedArg as Int
            // Record whether the FlowRow scope changed when the caller left it undetermined
            if (changed and 6 == 0) changed = changed or if (composer.changed(scope)) 4 else 2
            // Same skip test as the outer branch, now including the scope bits recorded above.
            if (composer.shouldExecute(changed and 0x13 != 18, changed and 1)) {
                val songsTitle = StringResources.stringResource(R.string.music, composer)
                // The count is passed both as the quantity that picks the plural form and as the
                // format argument, so a songCount of 3 selects the form for 3 and fills in 3.
                val songsSubtitle = StringResources.pluralStringResource(R.plurals.n_song, songCount.value, arrayOf<Any>(songCount.value), composer)
                val songsChanged = composer.changedInstance(library)
                // rememberedValue returns Composer.Empty on first composition, so the action is
                // built then and again only when changedInstance reports a different library
                // object.
                var onSongsClick = composer.rememberedValue()
                if (songsChanged || onSongsClick === Composer.Empty) {
                    onSongsClick = PlaylistNavigationAction(library, 7)
                    composer.updateRememberedValue(onSongsClick)
                }
                // Each card takes weight 1 from the row scope, so cards sharing a line split its
                // width evenly.
                DetailComponents.LibraryCard(
                    R.drawable.music_note,
                    songsTitle,
                    songsSubtitle,
                    onSongsClick as () -> Unit,
                    with(scope) { Modifier.weight(1.0f) }, composer, 0)
                // The title follows videoSongs, but the subtitle always uses videoCount.
                val videosTitle = StringResources.stringResource(if (videoSongs) R.string.video_songs else R.string.videos, composer)
                val videosSubtitle = StringResources.pluralStringResource(R.plurals.n_video, videoCount.value, arrayOf<Any>(videoCount.value), composer)
                val videosChanged = composer.changedInstance(library)
                var onVideosClick = composer.rememberedValue()
                if (videosChanged || onVideosClick === Composer.Empty) {
                    // Each card pairs the same library with its own code, 7 to 10.
                    onVideosClick = PlaylistNavigationAction(library, 8)
                    composer.updateRememberedValue(onVideosClick)
                }
                DetailComponents.LibraryCard(
                    R.drawable.slow_motion_video,
                    videosTitle,
                    videosSubtitle,
                    onVideosClick as () -> Unit,
                    with(scope) { Modifier.weight(1.0f) }, composer, 0)
                // The optional card sits in its own replaceable group. The else branch also starts
                // a group, so the endReplaceableGroup below is always paired, and toggling
                // hidePodcasts swaps groups instead of shifting later slots.
                if (!hidePodcasts) { composer.startReplaceableGroup(-1873660790)
                    val podcastsTitle = StringResources.stringResource(R.string.podcasts, composer)
                    val podcastsSubtitle = StringResources.pluralStringResource(R.plurals.n_episode, podcastCount.value, arrayOf<Any>(podcastCount.value), composer)
                    val podcastsChanged = composer.changedInstance(library)
                    var onPodcastsClick = composer.rememberedValue()
                    if (podcastsChanged || onPodcastsClick === Composer.Empty) {
                        onPodcastsClick = PlaylistNavigationAction(library, 9)
                        composer.updateRememberedValue(onPodcastsClick)
                    }
                    DetailComponents.LibraryCard(
                        R.drawable.podcast,
                        podcastsTitle,
                        podcastsSubtitle,
                        onPodcastsClick as () -> Unit,
                        with(scope) { Modifier.weight(1.0f) }, composer, 0)
                }
                else composer.startReplaceableGroup(-1878633097)
                composer.endReplaceableGroup()
                // The status card appears only when videoSongs is false and is grouped like the
                // podcasts card.
                if (!videoSongs) { composer.startReplaceableGroup(-1872942117)
                    val statusTitle = StringResources.stringResource(R.string.status, composer)
                    val statusSubtitle = StringResources.pluralStringResource(R.plurals.n_status, statusCount.value, arrayOf<Any>(statusCount.value), composer)
                    val statusChanged = composer.changedInstance(library)
                    var onStatusClick = composer.rememberedValue()
                    if (statusChanged || onStatusClick === Composer.Empty) {
                        onStatusClick = PlaylistNavigationAction(library, 10)
                        composer.updateRememberedValue(onStatusClick)
                    }
                    DetailComponents.LibraryCard(
                        R.drawable.music_status,
                        statusTitle,
                        statusSubtitle,
                        onStatusClick as () -> Unit,
                        with(scope) { Modifier.weight(1.0f) }, composer, 0)
                }
                else composer.startReplaceableGroup(-1878633097)
                composer.endReplaceableGroup()
            }
            else composer.skipToGroupEnd()
            Unit
        }
    }
}
