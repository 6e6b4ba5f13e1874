/*
 * Builds the item menus out of shared parts: a live map of media3 downloads per manager, database
 * helpers that append songs to playlists, create playlists and save lyrics, navigation and play
 * helpers, LazyListScope builders that add menu rows, and the dialog composables. Menu rows mostly
 * flip MutableState flags passed in by the caller; the caller's dialogs watch those flags and, on
 * confirm, call the database helpers here. The only shared state is the weak map of download
 * flows, read through [downloads]. Song positions are computed from the playlist's rows at the
 * moment of each insert, so appends made one after another stack in order.
 */
package app.actions

import android.content.Context
import android.content.Intent
import android.widget.Toast
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.media3.exoplayer.offline.Download
import androidx.media3.exoplayer.offline.DownloadManager
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import androidx.navigation.NavController
import app.cast.DownloadController
import app.cast.PlayerViewModel
import app.database.migration.AppDatabase
import app.db.entities.Album
import app.db.entities.AlbumDetails
import app.db.entities.ArtistEntity
import app.db.entities.LyricsEntity
import app.db.entities.PlaylistEntity
import app.db.entities.PlaylistSongMap
import app.db.entities.PodcastEntity
import app.db.entities.SongEntity
import app.db.entities.SongItem
import app.extensions.toMediaItem
import app.mapping.SongMapper
import app.paging.MediaMetadata
import app.settings.LibraryDialogContent
import app.ui.ActionMenuItem
import com.talvito.ellavan.R
import com.talvito.ellavan.playback.queues.ListQueue
import components.ArtistInfo
import components.ListDialog
import components.MenuAction
import components.MenuActionRow
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import lyrics.LyricsResult
import models.PodcastItem
import playback.DownloadState
import viewmodels.LyricsMenuViewModel
import viewmodels.ReportViewModel

/*
 * The parts the item menus and their dialogs (MenuDialogs.kt) are built from: the entries of each menu
 * (album, artist, playlist, lyrics, edit), the dialogs' rows and buttons, and the database work their
 * confirms do (add songs to a playlist, create a playlist from songs, like an album or playlist, bookmark an
 * artist, save lyrics).
 */

/**
 * The downloads of a media3 download manager as a state flow keyed by song id, as the menus read them
 * (`downloadUtil.manager.downloads`): seeded from the manager's index, kept current by a listener. One flow
 * per manager.
 */
val DownloadManager.downloads: StateFlow<Map<String, Download>>
    get() = synchronized(managerDownloads) {
        // The map is locked for the whole lookup, so concurrent first reads of one manager build
        // one flow and add one listener; later reads return that same flow.
        managerDownloads.getOrPut(this) {
            val flow = MutableStateFlow<Map<String, Download>>(emptyMap())
            // A failing index read is swallowed: the flow stays an empty map, and the listener
            // below is still added, so later changes still show up.
            runCatching {
                // use closes the index cursor even when reading a row throws.
                downloadIndex.getDownloads().use { cursor ->
                    val seeded = HashMap<String, Download>()
                    // Keyed by the download request id; if two rows share an id, the later one
                    // wins.
                    while (cursor.moveToNext()) seeded[cursor.download.request.id] = cursor.download
                    // The seeded map is published once, after the whole cursor is read, so
                    // collectors never see half of the index.
                    flow.value = seeded
                }
            }
            // Each event builds a new map instead of changing the old one, since a StateFlow only
            // emits when its value is replaced with an unequal one.
            addListener(object : DownloadManager.Listener {
                override fun onDownloadChanged(manager: DownloadManager, download: Download, finalException: Exception?) {
                    // Adding a pair whose id is already present replaces that entry, so a
                    // download's changes keep one entry per song.
                    flow.value = flow.value + (download.request.id to download)
                }

                override fun onDownloadRemoved(manager: DownloadManager, download: Download) {
                    // Removing an id that is not in the map leaves an equal map, so nothing is
                    // emitted.
                    flow.value = flow.value - download.request.id
                }
            })
            flow
        }
    }

/**
 * Weak keys mean this map alone does not keep a manager reachable. The getter above reads it only
 * when called, so declaring it after the getter does not matter.
 */
private val managerDownloads = java.util.WeakHashMap<DownloadManager, MutableStateFlow<Map<String, Download>>>()

/** An artist row read as the artist it holds (the menus take the row and read `.artist` of it). */
internal val ArtistEntity.artist: ArtistEntity get() = this

// ---- database work ----

/** Appends the songs [songIds] to [playlist] after its last song, on the IO dispatcher. */
suspend fun addSongsToPlaylist(database: AppDatabase, playlist: PlaylistEntity, songIds: List<String>) =
    withContext(Dispatchers.IO) {
        // The next free position is one past the highest existing position, or 0 for an empty
        // playlist. Example: positions 0, 1 and 4 give start 5, so two new songs get 5 and 6.
        val start = database.playlistSongMaps(playlist.id, 0).maxOfOrNull { it.position + 1 } ?: 0
        songIds.forEachIndexed { i, id ->
            database.insert(PlaylistSongMap(playlistId = playlist.id, songId = id, position = start + i))
        }
    }

/** The library's playlists that songs can be added to (editable ones), oldest first. */
suspend fun loadPlaylists(database: AppDatabase, playlists: MutableState<List<AlbumDetails>>) {
    // first() takes one snapshot of the query, so playlists added while the dialog is open do not
    // show up in it.
    playlists.value = withContext(Dispatchers.IO) { database.editablePlaylists().first() }
}

/**
 * Loads a one-time snapshot of the album's songs from the library on the IO dispatcher into
 * [songs].
 */
suspend fun loadAlbumSongs(database: AppDatabase, album: Album, songs: MutableState<List<SongItem>>) {
    songs.value = withContext(Dispatchers.IO) { database.albumSongs(album.album.id).first() }
}

/**
 * Same as the album loader, but reads the playlist's rows and keeps only the song of each.
 */
suspend fun loadPlaylistSongs(database: AppDatabase, playlist: AlbumDetails, songs: MutableState<List<SongItem>>) {
    songs.value = withContext(Dispatchers.IO) { database.playlistSongs(playlist.playlist.id).first().map { it.song } }
}

/**
 * The songs of the album that the add-to-playlist dialog adds to [playlist] (their ids, in album order);
 * [scope] would carry a remote playlist's sync, which this build has no account for.
 */
fun albumSongsForPlaylist(scope: CoroutineScope, album: Album, songs: MutableState<List<SongItem>>, playlist: AlbumDetails): List<String> =
    songs.value.map { it.id }

/**
 * Creates a playlist named [name] holding the songs [onGetSong] answers, then closes the dialog; the new row
 * is kept in [createdPlaylist].
 */
fun createPlaylistFromSongs(
    database: AppDatabase,
    scope: CoroutineScope,
    onGetSong: suspend () -> List<SongItem>,
    onDismiss: () -> Unit,
    createdPlaylist: MutableState<PlaylistEntity?>,
    name: String,
) {
    // The dialog's Done closes it (and the menu holding it) at once, which cancels [scope]: the playlist is
    // still written whole.
    scope.launch(start = CoroutineStart.ATOMIC) {
        // The songs are fetched inside the non-cancellable block too, so a slow [onGetSong] still
        // finishes after the dialog has closed.
        withContext(NonCancellable) {
            val songs = onGetSong()
            // Bookmarked, so that it shows among the library's playlists.
            val playlist = PlaylistEntity(name = name.trim(), bookmarkedAt = java.time.LocalDateTime.now())
            // The playlist row is inserted before any song row, because each song row refers to
            // playlist.id.
            withContext(Dispatchers.IO) { database.insert(playlist) }
            // For a fresh playlist with no rows this starts at position 0, so the songs keep the
            // order [onGetSong] gave them.
            addSongsToPlaylist(database, playlist, songs.map { it.id })
            // Set only after every song row is written, so a reader of [createdPlaylist] sees a
            // complete playlist.
            createdPlaylist.value = playlist
            onDismiss()
        }
    }
}

/**
 * Stores [lyrics] as the lyrics of the song the provider returns at save time (an upsert, so
 * earlier lyrics for that song are replaced).
 */
fun saveLyrics(database: AppDatabase, mediaMetadataProvider: () -> MediaMetadata, lyrics: String) {
    // The provider is called now, not when the dialog opened, so the id is the song that is
    // current at save time.
    val id = mediaMetadataProvider().id
    database.query { upsert(LyricsEntity(id, lyrics)) }
}

/**
 * Toggles [selection] in the list: it is removed if present, otherwise appended. Example: [a, b]
 * with b gives [a]; [a, b] with c gives [a, b, c].
 */
fun updateSelection(selectedItems: MutableState<ArrayList<String>>, selection: String) {
    // A copy is edited and then assigned, so the state gets a new list and readers recompose;
    // editing the held list in place would not be noticed.
    val next = ArrayList(selectedItems.value)
    // remove drops only the first match, so a value listed twice loses one copy per call.
    if (!next.remove(selection)) next.add(selection)
    selectedItems.value = next
}

// ---- navigation ----

fun openArtist(navController: NavController, onDismiss: () -> Unit, artist: ArtistInfo) {
    // The menu is closed before navigating, so it does not stay open over the artist page.
    onDismiss()
    navController.navigate("artist/${artist.id}")
}

fun openPodcastChannel(navController: NavController, podcast: PodcastEntity, onDismiss: () -> Unit) {
    onDismiss()
    // A podcast without a channel id opens the channel route with its own id.
    navController.navigate("channel/${podcast.channelId ?: podcast.id}")
}

fun openPodcast(navController: NavController, podcast: PodcastItem, onDismiss: (() -> Unit)?) {
    // The dismiss callback is optional here; without it the menu is left to its caller.
    onDismiss?.invoke()
    navController.navigate("online_podcast/${podcast.id}")
}

private fun share(context: Context, link: String) {
    // Sends the link as plain text through the system share chooser, which is shown without a
    // title.
    val send = Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, link)
    // NEW_TASK is needed because [context] may not be an Activity, and Android refuses to start an
    // activity from such a context without it.
    context.startActivity(Intent.createChooser(send, null).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
}

private fun play(player: PlayerViewModel, title: String?, songs: List<SongItem>, shuffle: Boolean, playlistId: String?) {
    // An empty song list returns early and leaves the current queue as it is.
    if (songs.isEmpty()) return
    // shuffled returns a new list, so the caller's song order is left unchanged; each song is
    // turned into a media item through the mapper.
    val items = (if (shuffle) songs.shuffled() else songs).map { SongMapper.toMediaMetadata(it).toMediaItem() }
    player.playQueue(ListQueue(title = title, items = items, playlistId = playlistId))
}

// ---- menu entries ----

private fun LazyListScope.entry(icon: Int, label: Int, onClick: () -> Unit) = item {
    // Adds one lazy-list item holding a single menu row with a drawable icon and a string-resource
    // label.
    MenuActionRow(
        MenuAction(
            icon = { Icon(painterResource(icon), contentDescription = null) },
            title = { Text(stringResource(label)) },
            onClick = onClick,
        ),
    )
}

/**
 * The download entry of a group of songs (all of an album or playlist), from their downloads' states; its actions are
 * the code's list download actions ([ItemActionRunner] over [songs]: kind [kinds] downloads each song, the next kind
 * removes each download, the one after cancels each).
 */
@Suppress("UNCHECKED_CAST")
private fun LazyListScope.downloadEntry(
    songs: MutableState<List<SongItem>>,
    downloads: State<Map<String, Download>>,
    downloadUtil: DownloadController,
    progress: Float,
    kinds: Int,
) = item {
    // One entry per song, in song order; a song with no download yet is null.
    val states = songs.value.map { downloads.value[it.id] }
    val state = DownloadState.of(states.map { it?.state })
    // Averages the percentages after clamping unknown (negative) values to 0, then scales to 0..1.
    // Example: two songs at 50 and unknown give (50 + 0) / 100 / 2 = 0.25; no songs give 0.
    val fraction = if (states.isEmpty()) 0f else states.sumOf { (it?.percentDownloaded?.coerceAtLeast(0f) ?: 0f).toDouble() }.toFloat() / 100f / states.size
    // The three actions use the caller's base kind and the two kinds after it, so the album (base
    // 0) and the playlist (base 3) never share a kind.
    val download = ItemActionRunner(songs, downloadUtil, kinds) as () -> Unit
    val remove = ItemActionRunner(songs, downloadUtil, kinds + 1) as () -> Unit
    val cancel = ItemActionRunner(songs, downloadUtil, kinds + 2) as () -> Unit
    // A positive progress passed in by the caller takes the place of the fraction worked out
    // above; the playlist menu passes 0, so it always uses the fraction.
    val action = downloadMenuAction(state, if (progress > 0f) progress else fraction, null, download, cancel, download, remove)
    // When downloadMenuAction returns null, no download row is added.
    if (action != null) MenuActionRow(action)
}

fun LazyListScope.albumMenuItems(
    onDismiss: () -> Unit,
    playerConnection: PlayerViewModel,
    album: Album,
    context: Context,
    songs: MutableState<List<SongItem>>,
    showChoosePlaylistDialog: MutableState<Boolean>,
    downloadUtil: DownloadController,
    syncScope: CoroutineScope,
    navController: NavController,
    showSelectArtistDialog: MutableState<Boolean>,
    coroutineScope: CoroutineScope,
    database: AppDatabase,
    showReportDialog: MutableState<Boolean>,
    downloads: State<Map<String, Download>>,
    animatedProgress: State<Float>,
    downloadProgress: MutableFloatState,
) {
    // songs.value is read on click, so the queue holds whatever album songs have loaded by then;
    // with none loaded, play does nothing.
    entry(R.drawable.play, R.string.play) { onDismiss(); play(playerConnection, album.album.title, songs.value, false, album.album.playlistId) }
    entry(R.drawable.shuffle, R.string.shuffle) { onDismiss(); play(playerConnection, album.album.title, songs.value, true, album.album.playlistId) }
    entry(R.drawable.playlist_add, R.string.add_to_playlist) { showChoosePlaylistDialog.value = true }
    // Album download actions use kinds 0, 1 and 2.
    downloadEntry(songs, downloads, downloadUtil, animatedProgress.value, 0)
    // The view-artist row appears only when the album has at least one artist.
    if (album.artists.isNotEmpty()) {
        entry(R.drawable.artist, R.string.view_artist) {
            // A single artist is opened directly; with several, the select-artist dialog is shown
            // instead and the menu stays open.
            if (album.artists.size == 1) {
                onDismiss()
                navController.navigate("artist/${album.artists[0].id}")
            } else {
                showSelectArtistDialog.value = true
            }
        }
    }
    // The share row appears only when the album has a playlist id to build the link from.
    album.album.playlistId?.let { id ->
        entry(R.drawable.share, R.string.share) { onDismiss(); share(context, "https://music.youtube.com/playlist?list=$id") }
    }
    // Report only raises the caller's dialog flag; the menu is not dismissed here.
    entry(R.drawable.error, R.string.report) { showReportDialog.value = true }
}

fun LazyListScope.artistMenuItems(
    artist: ArtistEntity,
    coroutineScope: CoroutineScope,
    database: AppDatabase,
    playerConnection: PlayerViewModel,
    onDismiss: () -> Unit,
    context: Context,
    showReportDialog: MutableState<Boolean>,
) {
    // The icon and label are chosen from bookmarkedAt as it is at composition; the click toggles
    // the row in the database, and the label changes only when the caller passes the updated
    // artist.
    entry(
        if (artist.bookmarkedAt != null) R.drawable.favorite else R.drawable.favorite_border,
        if (artist.bookmarkedAt != null) R.string.remove_from_library else R.string.add_to_library,
    ) { database.query { update(artist.toggleLike()) } }
    // Local artists get no share row; the others share by channel id, or by their own id when it
    // is null.
    if (!artist.isLocalArtist) {
        entry(R.drawable.share, R.string.share) { onDismiss(); share(context, "https://music.youtube.com/channel/${artist.channelId ?: artist.id}") }
    }
    entry(R.drawable.error, R.string.report) { showReportDialog.value = true }
}

/**
 * Edit closes the menu before running [onEdit]; the delete row is added only when [onDelete] is
 * given.
 */
fun LazyListScope.editMenuItems(onEdit: () -> Unit, onDismiss: () -> Unit, onDelete: (() -> Unit)?) {
    entry(R.drawable.edit, R.string.edit) { onDismiss(); onEdit() }
    if (onDelete != null) entry(R.drawable.delete, R.string.delete) { onDismiss(); onDelete() }
}

fun LazyListScope.playlistMenuItems(
    playerConnection: PlayerViewModel,
    playlist: AlbumDetails,
    onDismiss: () -> Unit,
    dbPlaylist: State<AlbumDetails?>,
    context: Context,
    songs: MutableState<List<SongItem>>,
    downloadUtil: DownloadController,
    menuScope: CoroutineScope,
    downloads: State<Map<String, Download>>,
    showReportDialog: MutableState<Boolean>,
) {
    // The queue is tagged with the playlist's browse id, which may be null for a playlist that
    // exists only in the library.
    entry(R.drawable.play, R.string.play) { onDismiss(); play(playerConnection, playlist.playlist.name, songs.value, false, playlist.playlist.browseId) }
    entry(R.drawable.shuffle, R.string.shuffle) { onDismiss(); play(playerConnection, playlist.playlist.name, songs.value, true, playlist.playlist.browseId) }
    // Playlist download actions use kinds 3, 4 and 5. Passing 0f here means the progress always
    // comes from the songs' downloads.
    downloadEntry(songs, downloads, downloadUtil, 0f, 3)
    (dbPlaylist.value ?: playlist).playlist.browseId?.let { id ->
        entry(R.drawable.share, R.string.share) { onDismiss(); share(context, "https://music.youtube.com/playlist?list=$id") }
    }
    // Report raises the caller's dialog flag without dismissing the menu.
    entry(R.drawable.error, R.string.report) { showReportDialog.value = true }
}

fun LazyListScope.lyricsMenuItems(
    showEditDialog: MutableState<Boolean>,
    onDismiss: () -> Unit,
    viewModel: LyricsMenuViewModel,
    mediaMetadataProvider: () -> MediaMetadata,
    lyricsProvider: () -> LyricsEntity?,
    showSearchDialog: MutableState<Boolean>,
) {
    // Both lyrics rows only raise dialog flags; the caller's dialogs do the editing and searching.
    entry(R.drawable.edit, R.string.edit) { showEditDialog.value = true }
    entry(R.drawable.search, R.string.search_lyrics) { showSearchDialog.value = true }
}

fun LazyListScope.actionMenuItems(items: List<ActionMenuItem>) {
    // One row per action item, in list order, using the item's own icon, text and click handler.
    items(items.size) { i ->
        val item = items[i]
        MenuActionRow(MenuAction(icon = item.icon, title = { Text(item.text) }, onClick = item.onClick))
    }
}

/** The playlists of the add-to-playlist dialog; a pick adds [songs] to it with progress. */
fun LazyListScope.songDownloadDialogItems(
    showProgressDialog: MutableState<Boolean>,
    playlists: MutableState<List<AlbumDetails>>,
    coroutineScope: CoroutineScope,
    onDismiss: () -> Unit,
    songs: androidx.compose.runtime.snapshots.SnapshotStateList<SongItem>,
    onProgressStart: (Boolean) -> Unit,
    onPercentageChange: (Int) -> Unit,
    database: AppDatabase,
) {
    // One row per loaded playlist; the list is read again at each composition, so it updates once
    // loadPlaylists fills it.
    items(playlists.value.size) { i ->
        val playlist = playlists.value[i]
        PlaylistRow(playlist) {
            // The dialog is closed and the progress dialog shown before the work starts, so
            // progress is reported outside this dialog.
            onDismiss()
            showProgressDialog.value = true
            coroutineScope.launch {
                // Each song is added by its own call, so each one recomputes the next free
                // position and lands after the song added before it.
                processSongsWithProgress(songs, onProgressStart, onPercentageChange) { song ->
                    addSongsToPlaylist(database, playlist.playlist, listOf(song.id))
                }
            }
        }
    }
}

/**
 * A clickable full-width row with the playlist icon and the playlist's name; a long name is cut to
 * one line with an ellipsis.
 */
@Composable
private fun PlaylistRow(playlist: AlbumDetails, onClick: () -> Unit) {
    Row(
        Modifier.fillMaxWidth().clickable(onClick = onClick).padding(horizontal = 12.dp, vertical = 12.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Icon(painterResource(R.drawable.queue_music), contentDescription = null)
        Spacer(Modifier.width(16.dp))
        Text(playlist.playlist.name, maxLines = 1, overflow = TextOverflow.Ellipsis, style = MaterialTheme.typography.bodyLarge)
    }
}

// ---- dialogs ----

/**
 * Lists the library's playlists under the code's "Create playlist" row; a pick asks [onGetSong] for the songs to add
 * (their ids), appends them to the picked playlist and closes the dialog. [allowSyncing]: whether an online playlist's
 * copy is synced too. The row shows the create dialog ([showSongPickerDialog]): its OK makes a playlist of the songs
 * being added and closes both dialogs.
 */
@Composable
fun AddToPlaylistDialog(isVisible: Boolean, allowSyncing: Boolean, onGetSong: suspend (AlbumDetails) -> List<String>, onDismiss: () -> Unit) {
    // The early return comes before any remember, so hiding the dialog forgets its state; the next
    // showing reloads the playlists and starts with the create dialog closed.
    if (!isVisible) return
    val database = app.core4.LocalDatabase.current
    val scope = rememberCoroutineScope()
    val playlists = remember { mutableStateOf(emptyList<AlbumDetails>()) }
    val showCreatePlaylist = remember { mutableStateOf<Any?>(false) }
    // Keyed on Unit, so the playlists load once per showing of the dialog.
    androidx.compose.runtime.LaunchedEffect(Unit) { loadPlaylists(database, playlists) }
    ListDialog(onDismiss) {
        item { LibraryDialogContent(showCreatePlaylist, 10)(this) }
        items(playlists.value.size) { i ->
            val playlist = playlists.value[i]
            PlaylistRow(playlist) {
                // The ids are fetched for the picked playlist and appended, and only then is the
                // dialog dismissed, so it stays open while the write runs.
                scope.launch {
                    addSongsToPlaylist(database, playlist.playlist, onGetSong(playlist))
                    onDismiss()
                }
            }
        }
    }
    // The songs are asked for before the new playlist is stored, so [onGetSong] is handed it unsaved and empty.
    showSongPickerDialog(
        showCreatePlaylist.value == true,
        {
            // Ids the library cannot resolve to a song are dropped by mapNotNull instead of
            // failing the create.
            withContext(Dispatchers.IO) {
                onGetSong(AlbumDetails(PlaylistEntity(name = ""), 0, emptyList<SongEntity>())).mapNotNull { database.getSongById(it) }
            }
        },
        "",
        { showCreatePlaylist.value = false; onDismiss() },
    )
}

/**
 * Toggles the album's like in the database; the heart and its error tint follow bookmarkedAt of
 * the album passed in at composition.
 */
@Composable
fun AlbumLikeButton(database: AppDatabase, album: Album) {
    IconButton(onClick = { database.query { update(album.album.toggleLike()) } }) {
        Icon(
            painterResource(if (album.album.bookmarkedAt != null) R.drawable.favorite else R.drawable.favorite_border),
            contentDescription = null,
            tint = if (album.album.bookmarkedAt != null) MaterialTheme.colorScheme.error else MaterialTheme.colorScheme.onSurface,
        )
    }
}

/**
 * Shows the like toggle for the playlist's library row, using the same heart and tint rule as the
 * album button.
 */
@Composable
fun PlaylistLikeButton(database: AppDatabase, dbPlaylist: State<AlbumDetails?>) {
    // No button is shown until the playlist has a library row.
    val playlist = dbPlaylist.value?.playlist ?: return
    IconButton(onClick = { database.query { update(playlist.toggleLike()) } }) {
        Icon(
            painterResource(if (playlist.bookmarkedAt != null) R.drawable.favorite else R.drawable.favorite_border),
            contentDescription = null,
            tint = if (playlist.bookmarkedAt != null) MaterialTheme.colorScheme.error else MaterialTheme.colorScheme.onSurface,
        )
    }
}

/**
 * A spinner next to the progress as a percentage; the caller passes the percent as a whole number.
 */
@Composable
fun LoadingDialogContent(progress: Int) {
    Row(verticalAlignment = Alignment.CenterVertically) {
        CircularProgressIndicator(Modifier.size(32.dp))
        Spacer(Modifier.width(16.dp))
        Text("$progress%")
    }
}

/**
 * The provider is called at each composition, so the title follows the current song.
 */
@Composable
fun LyricsEditTitle(mediaMetadataProvider: () -> MediaMetadata) {
    Text(mediaMetadataProvider().title, maxLines = 1, overflow = TextOverflow.Ellipsis)
}

/**
 * Two single-line fields for the song title and artists used in the lyrics search.
 */
@Composable
fun ColumnScope.LyricsSearchFields(
    titleField: TextFieldValue,
    onTitleFieldChange: (TextFieldValue) -> Unit,
    artistField: TextFieldValue,
    onArtistFieldChange: (TextFieldValue) -> Unit,
) {
    OutlinedTextField(titleField, onTitleFieldChange, Modifier.fillMaxWidth(), label = { Text(stringResource(R.string.song_title)) }, singleLine = true)
    Spacer(Modifier.size(12.dp))
    OutlinedTextField(artistField, onArtistFieldChange, Modifier.fillMaxWidth(), label = { Text(stringResource(R.string.song_artists)) }, singleLine = true)
}

/**
 * Cancel and Search buttons for the lyrics search dialog.
 */
@Composable
fun RowScope.LyricsSearchButtons(
    showSearchDialog: MutableState<Boolean>,
    onDismiss: () -> Unit,
    context: Context,
    artistField: TextFieldValue,
    titleField: TextFieldValue,
    mediaMetadata: MediaMetadata,
    viewModel: LyricsMenuViewModel,
    showSearchResult: MutableState<Boolean>,
    searchState: State<Pair<String, String>?>,
) {
    // Cancel only closes the search dialog.
    TextButton(onClick = { showSearchDialog.value = false }) { Text(stringResource(R.string.cancel)) }
    // Search closes the search dialog, asks the view model with the typed title and artist plus
    // the song's id and duration, then opens the results.
    TextButton(onClick = {
        showSearchDialog.value = false
        viewModel.search(mediaMetadata.id, titleField.text, artistField.text, mediaMetadata.duration)
        showSearchResult.value = true
    }) { Text(stringResource(R.string.search)) }
}

/** The answers of the lyrics search; a tap expands one, its save button stores it as the song's lyrics. */
fun LazyListScope.lyricsSearchResultItems(
    results: State<List<LyricsResult>>,
    onDismiss: () -> Unit,
    viewModel: LyricsMenuViewModel,
    database: AppDatabase,
    mediaMetadata: MediaMetadata,
    expandedItemIndex: MutableIntState,
    isLoading: State<Boolean>,
    context: Context,
) {
    // One collapsible entry per search result, in the order the results are listed.
    items(results.value.size) { i ->
        val result = results.value[i]
        // Only one result is expanded at a time; -1 means none, and tapping the expanded result
        // collapses it.
        val expanded = expandedItemIndex.intValue == i
        Column(
            Modifier.fillMaxWidth()
                .clickable { expandedItemIndex.intValue = if (expanded) -1 else i }
                .padding(12.dp),
        ) {
            Text(result.providerName, style = MaterialTheme.typography.labelLarge)
            // Collapsed results show at most three lines.
            Text(result.lyrics, maxLines = if (expanded) Int.MAX_VALUE else 3, overflow = TextOverflow.Ellipsis)
            if (expanded) {
                // The save button appears only on the expanded result and replaces the song's
                // stored lyrics with this result before closing.
                TextButton(onClick = {
                    database.query { upsert(LyricsEntity(mediaMetadata.id, result.lyrics)) }
                    onDismiss()
                }) { Text(stringResource(R.string.ok)) }
            }
        }
    }
    // The spinner row is added after the results while more are loading.
    if (isLoading.value) {
        item { Row(Modifier.fillMaxWidth().padding(16.dp)) { CircularProgressIndicator(Modifier.size(24.dp)) } }
    }
}

/**
 * One radio row per reason plus a free-text details field.
 */
@Composable
fun ColumnScope.ReportReasonOptions(reasons: List<Pair<String, String>>, selectedReason: MutableState<String>, details: MutableState<String>) {
    // Each pair is a key stored on selection and a label shown to the user; tapping the row or the
    // button selects the same key.
    for ((key, label) in reasons) {
        Row(
            Modifier.fillMaxWidth().clickable { selectedReason.value = key }.padding(vertical = 4.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            RadioButton(selected = selectedReason.value == key, onClick = { selectedReason.value = key })
            Text(label)
        }
    }
    OutlinedTextField(
        details.value, { details.value = it }, Modifier.fillMaxWidth(),
        label = { Text(stringResource(R.string.details)) },
    )
}

@Composable
fun RowScope.ReportDialogButtons(
    onDismiss: () -> Unit,
    context: Context,
    isSubmitting: MutableState<Boolean>,
    selectedReason: MutableState<String>,
    details: MutableState<String>,
    map: Map<String, String?>,
    viewModel: ReportViewModel,
    coroutineScope: CoroutineScope,
) {
    // Both buttons are disabled while a report is being sent; sending also needs a reason to be
    // chosen.
    TextButton(enabled = !isSubmitting.value, onClick = onDismiss) { Text(stringResource(R.string.cancel)) }
    TextButton(
        enabled = !isSubmitting.value && selectedReason.value.isNotEmpty(),
        onClick = {
            isSubmitting.value = true
            coroutineScope.launch {
                // Null values become empty strings, and the chosen reason is added last, so it
                // replaces any "reason" key already in [map].
                val fields = map.mapValues { it.value ?: "" } + ("reason" to selectedReason.value)
                // The video id comes from [map] and may be null; blank details are sent as null.
                val sent = viewModel.submitReport(fields, map["videoId"], details.value.ifBlank { null })
                // The submitting flag is cleared before the toast, so the buttons work again
                // whatever the outcome.
                isSubmitting.value = false
                Toast.makeText(context, if (sent) R.string.report_sent else R.string.report_failed, Toast.LENGTH_SHORT).show()
                // On failure the dialog stays open with its inputs, so the report can be sent
                // again.
                if (sent) onDismiss()
            }
        },
    ) { Text(stringResource(R.string.report)) }
}

// ---- the download entry's and toggle entry's parts ----

@Composable
fun DownloadProgressIcon(progress: Float) {
    CircularProgressIndicator(progress = { progress }, modifier = Modifier.size(24.dp), strokeWidth = 2.dp)
}

@Composable
fun DownloadProgressText(progress: Float) {
    // Converts the 0..1 fraction to a whole percent by truncating. Example: 0.257 shows 25%.
    Text("${(progress * 100).toInt()}%", style = MaterialTheme.typography.bodySmall)
}

@Composable
fun DownloadErrorText(error: String?) {
    // Nothing is shown when there is no error.
    if (error != null) Text(error, style = MaterialTheme.typography.bodySmall, color = MaterialTheme.colorScheme.error)
}

@Composable
fun ToggleActionIcon(checked: Boolean) {
    // A filled heart when checked, an outlined one otherwise.
    Icon(painterResource(if (checked) R.drawable.favorite else R.drawable.favorite_border), contentDescription = null)
}

@Composable
fun ToggleActionTitle(checked: Boolean) {
    // The label offers the opposite of the current state: remove when checked, add when not.
    Text(stringResource(if (checked) R.string.remove_from_library else R.string.add_to_library))
}
