/*
 * Loads an album's page from the catalog and shows it, falling back to the library's copy when the
 * catalog gives none. AlbumViewModel fetches the page once at construction into albumPage, with
 * isLoading set around the fetch, and watches the library's row in libraryAlbum. albumViewModel
 * builds it from the application's Hilt component. AlbumScreen reads the three flows and derives
 * title, subtitle and tracks from whichever source is present, page first. The library button
 * writes through toggleInLibrary, while play, shuffle and download go straight to the player
 * connection and the download util.
 */
package app.album

import android.content.Context
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBarScrollBehavior
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.createSavedStateHandle
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import androidx.navigation.NavController
import app.core4.LocalDatabase
import app.core4.LocalDownloadUtil
import app.core4.LocalMenuState
import app.core4.LocalPlayerConnection
import app.database.migration.AppDatabase
import app.db.entities.AlbumEntity
import app.db.entities.AlbumInfo
import app.db.entities.ArtistEntity
import app.db.entities.SongItem
import app.extensions.toMediaItem
import app.genre.MusicRepository
import app.mapping.SongMapper
import app.pages.FetchResponse
import app.ui.KitMoreButton
import app.ui.MediaInfo
import app.ui.MediaListItem
import app.ui.openItemMenu
import com.talvito.ellavan.R
import com.talvito.ellavan.playback.queues.ListQueue
import java.time.LocalDateTime
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.stateIn

/**
 * The album page's view model (route `album/{albumId}`; the code navigates to the route from the album items of
 * its lists but holds neither the page nor its view model): the catalog's page of the album
 * (MusicRepository.loadAlbum, for the content filter in force) and the library's row of it with its songs.
 */
class AlbumViewModel(
    val context: Context,
    savedStateHandle: SavedStateHandle,
    val repository: MusicRepository,
    val database: AppDatabase,
) : ViewModel() {
    /**
     * Read from the route's saved state; the !! makes construction throw when the route carries no
     * albumId.
     */
    val albumId: String = savedStateHandle.get<String>("albumId")!!

    val albumPage = MutableStateFlow<FetchResponse?>(null)
    /**
     * Starts true so the screen shows a progress indicator, not the error text, before the first
     * fetch ends.
     */
    val isLoading = MutableStateFlow(true)
    /**
     * Eager sharing starts the database watch at construction, so the library row can be ready
     * before the screen collects it; the value is null until the first emission.
     */
    val libraryAlbum: StateFlow<AlbumInfo?> = database.albumWithSongs(albumId).stateIn(viewModelScope, SharingStarted.Eagerly, null)

    init {
        app.prefs.ContentColors.launchInLifecycle(this) {
            isLoading.value = true
            // The options from ConnectionCheck.check are passed to loadAlbum along with the album
            // id.
            val options = app.genre.ConnectionCheck.check(context)
            // Any failure of the load leaves the page null, which makes the screen fall back to
            // the library's album.
            albumPage.value = runCatching { repository.loadAlbum(albumId, null, options) }.getOrElse {
                // Cancellation is rethrown so the coroutine still stops instead of treating it as
                // a failed load.
                if (it is CancellationException) throw it
                null
            }
            // Reached after a failure too, since getOrElse absorbed it; the screen then shows the
            // error text only when the library has no album either.
            isLoading.value = false
        }
    }

    /** Saves the catalog's album with its songs in the library (or takes it out of the library). */
    fun toggleInLibrary() {
        val library = libraryAlbum.value
        // An album in the library is taken out by clearing inLibrary only; its row and songs stay
        // in the database.
        if (library?.album?.inLibrary != null) {
            database.query { update(library.album.copy(inLibrary = null)) }
            return
        }
        // Adding needs the catalog's page; without it the call does nothing.
        val page = albumPage.value ?: return
        val album = page.album
        // Artists without an id are dropped, both here and for each song.
        val artists = album.artists.orEmpty().mapNotNull { artist -> artist.id?.let { ArtistEntity(it, artist.name) } }
        val songs = page.songs.map { song ->
            SongItem(
                SongMapper.toEntity(SongMapper.toMediaMetadata(song)),
                song.artists.mapNotNull { artist -> artist.id?.let { ArtistEntity(it, artist.name) } },
            )
        }
        // Missing song durations count as 0, so durations 180, null and 200 give 380; setting
        // inLibrary to now marks the album as added.
        val entity = AlbumEntity(
            id = album.browseId, playlistId = album.playlistId, title = album.title, year = album.year,
            thumbnailUrl = album.thumbnail, songCount = songs.size, duration = page.songs.sumOf { it.duration ?: 0 },
            inLibrary = LocalDateTime.now(),
        )
        // The album, its artists and its songs are saved together in one query.
        database.query { saveAlbum(AlbumInfo(entity, artists, songs)) }
    }
}

/** The album page's view model, made with what the Hilt component gives the catalog view models (it is not one of its view models). */
@Composable
fun albumViewModel(): AlbumViewModel {
    val context = androidx.compose.ui.platform.LocalContext.current.applicationContext
    // viewModel keeps one instance per owner, so the initializer, and the component lookup in it,
    // runs only when none exists yet.
    return viewModel(
        factory = viewModelFactory {
            initializer {
                // The cast throws unless the application context is Hilt's generated component
                // manager exposing app.core4.AppComponent.
                val component = (context as dagger.hilt.internal.GeneratedComponentManager<*>).generatedComponent() as app.core4.AppComponent
                AlbumViewModel(context, createSavedStateHandle(), component.searchEngineProvider.get(), component.databaseProvider.get())
            }
        },
    )
}

/**
 * The album page: the header (title, artists and year, the number of songs; play, shuffle, download all (or remove
 * the downloads) and add to or remove from the library), then the tracks; a tap plays the album from that track
 * through the player connection, a track's more button opens its menu. The catalog's page is shown, else the
 * library's album (an album the catalog does not give).
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun AlbumScreen(navController: NavController, scrollBehavior: TopAppBarScrollBehavior, viewModel: AlbumViewModel) {
    // Without a player connection the page draws nothing.
    val player = LocalPlayerConnection.current ?: return
    val database = LocalDatabase.current
    val downloads = LocalDownloadUtil.current
    val menuState = LocalMenuState.current
    val page by viewModel.albumPage.collectAsState()
    val isLoading by viewModel.isLoading.collectAsState()
    val library by viewModel.libraryAlbum.collectAsState()
    val current by player.mediaMetadata.collectAsState()
    val downloadStates by downloads.downloads.collectAsState()

    // A null title means neither source has the album yet, which selects the loading or error view
    // below.
    val title = page?.album?.title ?: library?.album?.title
    // Artist names are joined with commas and then joined to the year by a bullet: artists A and B
    // from 2020 give "A, B • 2020"; with no artists only the year remains.
    val subtitle = page?.album?.let { album -> listOfNotNull(album.artists?.joinToString { it.name }, album.year?.toString()).joinToString(" • ") }
        ?: library?.let { info -> listOfNotNull(info.artists.joinToString { it.name }, info.album.year?.toString()).joinToString(" • ") }
    // Tracks are either all catalog songs or all library songs, never a mix, so the list is typed
    // Any and each element is converted by its type below.
    val tracks: List<Any> = page?.songs ?: library?.songs.orEmpty()
    val metadata = tracks.map { if (it is SongItem) SongMapper.toMediaMetadata(it) else SongMapper.toMediaMetadata(it as com.obdenix.innertube.models.SongItem) }
    // Shuffling reorders the whole list before startIndex is applied, so the shuffle button starts
    // at the first shuffled track, not the album's first.
    fun play(startIndex: Int, shuffled: Boolean) {
        val items = (if (shuffled) metadata.shuffled() else metadata).map { it.toMediaItem() }
        player.playQueue(ListQueue(title, items, startIndex, playlistId = page?.album?.playlistId ?: library?.album?.playlistId))
    }
    // Needs every track completed; one track not downloaded makes the button pass every track to
    // download, and an empty album never counts as downloaded.
    val allDownloaded = metadata.isNotEmpty() && metadata.all { downloadStates[it.id]?.state == androidx.media3.exoplayer.offline.Download.STATE_COMPLETED }

    Box(Modifier.fillMaxSize()) {
        // While loading, a spinner shows, otherwise the error text; return@Box skips the list.
        if (title == null) {
            Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
                if (isLoading) CircularProgressIndicator() else Text(stringResource(R.string.error_unknown))
            }
            return@Box
        }
        LazyColumn(contentPadding = PaddingValues(bottom = 96.dp)) {
            item(key = "album_header") {
                Column(Modifier.fillMaxWidth().padding(16.dp)) {
                    Text(title, style = MaterialTheme.typography.headlineSmall)
                    if (!subtitle.isNullOrEmpty()) Text(subtitle, style = MaterialTheme.typography.titleSmall)
                    Text(pluralStringResource(R.plurals.n_song, tracks.size, tracks.size), style = MaterialTheme.typography.bodyMedium)
                    Row(horizontalArrangement = Arrangement.spacedBy(8.dp), modifier = Modifier.padding(top = 8.dp)) {
                        Button(onClick = { play(0, false) }, enabled = tracks.isNotEmpty()) { Text(stringResource(R.string.play)) }
                        OutlinedButton(onClick = { play(0, true) }, enabled = tracks.isNotEmpty()) { Text(stringResource(R.string.shuffle)) }
                    }
                    Row(horizontalArrangement = Arrangement.spacedBy(8.dp), modifier = Modifier.padding(top = 4.dp)) {
                        OutlinedButton(onClick = {
                            if (allDownloaded) metadata.forEach { downloads.removeDownload(it.id) } else metadata.forEach { downloads.download(it) }
                        }, enabled = tracks.isNotEmpty()) { Text(stringResource(if (allDownloaded) R.string.remove_download else R.string.download)) }
                        val inLibrary = library?.album?.inLibrary != null
                        // Enabled when there is a catalog page to add from, or when the album is
                        // already in the library so it can be removed.
                        OutlinedButton(onClick = viewModel::toggleInLibrary, enabled = page != null || inLibrary) {
                            Text(stringResource(if (inLibrary) R.string.remove_from_library else R.string.add_to_library))
                        }
                    }
                }
            }
            // Rows are keyed by position, so index is also the index into metadata.
            itemsIndexed(tracks, key = { i, _ -> i }) { index, track ->
                val info = MediaInfo.of(track) ?: return@itemsIndexed
                // The active track is the one whose id matches the player's current item; tapping
                // it toggles play and pause instead of restarting the queue.
                val active = metadata[index].id == current?.id
                // Row numbers start at 1; a track MediaInfo.of cannot describe was skipped above
                // without renumbering the rest.
                MediaListItem(
                    info,
                    isActive = active,
                    onClick = { if (active) player.togglePlayPause() else play(index, false) },
                    onMenu = { openItemMenu(menuState, navController, track) },
                    index = index + 1,
                    trailing = @Composable { KitMoreButton({ openItemMenu(menuState, navController, track) }, Modifier) },
                )
            }
        }
    }
}
