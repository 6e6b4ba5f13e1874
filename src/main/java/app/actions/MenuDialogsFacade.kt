/*
 * Gives Java-shaped entry points to the item menus. Each lowered method takes the caller's
 * Composer and changed bits last, turns the loosely typed arguments (Function0, Any?, raw List and
 * Map) into the Kotlin types the menus want, and hands a block calling the menu to lowered.Fm.run
 * with that composer. The plain forms are for callers already inside a composable: they skip that
 * step and call the top-level menu in app.actions directly.
 */
package app.actions

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.navigation.NavController
import app.db.entities.Album
import app.db.entities.AlbumDetails
import app.db.entities.ArtistEntity
import app.db.entities.GlanceElement
import app.db.entities.PodcastEntity
import app.db.entities.SongItem
import kotlinx.coroutines.CoroutineScope

/**
 * The item menus of MenuDialogs.kt under the class name their callers reach them by (`MenuDialogs.showAlbumMenu`...):
 * the lowered form (the caller's composer and changed bits last) and, for Kotlin callers inside a composable, the
 * plain form. Each hands on to the menu in MenuDialogs.kt.
 */
@Suppress("UNCHECKED_CAST")
object MenuDialogs {
    /**
     * Wraps a nullable callback as () -> Unit: null becomes a no-op, and whatever the callback
     * returns is dropped.
     */
    private fun f0(f: Function0<*>?): () -> Unit = { f?.invoke() }
    /**
     * A GlanceElement yields its artist; any other value, null included, must already be an
     * ArtistEntity or the cast throws.
     */
    private fun artistOf(item: Any?): ArtistEntity = if (item is GlanceElement) item.artist else item as ArtistEntity

    @JvmStatic
    fun showAlbumMenu(album: Album, navController: NavController, onDismiss: Function0<*>?, composer: Composer, changed: Int) =
        lowered.Fm.run(composer) { showAlbumMenu(album, navController, f0(onDismiss)) }

    @JvmStatic
    fun showArtistMenu(artist: Any?, scope: CoroutineScope, onDismiss: Function0<*>?, composer: Composer, changed: Int) =
        lowered.Fm.run(composer) { showArtistMenu(artistOf(artist), scope, f0(onDismiss)) }

    @Composable
    @JvmName("showArtistMenuPlain")
    fun showArtistMenu(artist: Any?, scope: CoroutineScope, onDismiss: () -> Unit) =
        app.actions.showArtistMenu(artistOf(artist), scope, onDismiss)

    @JvmStatic
    fun showPodcastMenu(podcast: PodcastEntity, navController: NavController, onDismiss: Function0<*>?, composer: Composer, changed: Int) =
        lowered.Fm.run(composer) { showPodcastMenu(podcast, navController, f0(onDismiss)) }

    @Composable
    @JvmName("showPodcastMenuPlain")
    fun showPodcastMenu(podcast: PodcastEntity, navController: NavController, onDismiss: () -> Unit) =
        app.actions.showPodcastMenu(podcast, navController, onDismiss)

    /**
     * onDelete is the one callback kept nullable: when it is absent, it reaches the menu as null
     * instead of as a no-op.
     */
    @JvmStatic
    fun showEditMenu(onEdit: Function0<*>?, onDelete: Function0<*>?, onDismiss: Function0<*>?, composer: Composer, changed: Int) =
        lowered.Fm.run(composer) { showEditMenu(f0(onEdit), onDelete?.let { f0(it) }, f0(onDismiss)) }

    @JvmStatic
    fun showPlaylistMenu(
        playlist: AlbumDetails, scope: CoroutineScope, onDismiss: Function0<*>?, autoPlaylist: Boolean?, downloadPlaylist: Boolean?,
        songList: List<*>?, composer: Composer, changed: Int,
    ) = lowered.Fm.run(composer) {
        // Missing flags default to false and a missing song list to empty; the list cast is
        // unchecked, so a wrong element type shows up only when an element is used.
        showPlaylistMenu(playlist, scope, f0(onDismiss), autoPlaylist ?: false, downloadPlaylist ?: false, (songList as List<SongItem>?) ?: emptyList())
    }

    @JvmStatic
    fun showLyricsSheet(lyrics: Function0<*>, mediaMetadata: Function0<*>, onDismiss: Function0<*>?, viewModel: viewmodels.LyricsMenuViewModel?, composer: Composer, changed: Int) =
        lowered.Fm.run(composer) {
            // The two suppliers are read again on each call of these wrappers, not once here, and
            // their results are cast on every read.
            val lyricsOf = { lyrics.invoke() as entities.LyricsEntity? }
            val metadataOf = { mediaMetadata.invoke() as app.paging.MediaMetadata }
            // A null viewModel picks the sheet overload that takes none.
            if (viewModel != null) showLyricsSheet(lyricsOf, metadataOf, f0(onDismiss), viewModel) else showLyricsSheet(lyricsOf, metadataOf, f0(onDismiss))
        }

    @JvmStatic
    fun showMenuWithHeader(thumbnailUrl: String?, title: String, items: List<*>, composer: Composer, changed: Int) =
        lowered.Fm.run(composer) { showMenuWithHeader(thumbnailUrl, title, items as List<app.ui.ActionMenuItem>) }

    @JvmStatic
    fun showReportDialog(map: Map<*, *>, onDismiss: Function0<*>?, viewModel: app.prefs.ReportContentViewModel, composer: Composer, changed: Int) =
        lowered.Fm.run(composer) { showReportDialog(map as Map<String, String?>, f0(onDismiss), viewModel) }
}
