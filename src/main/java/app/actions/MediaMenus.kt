/*
 * Builds the Compose menus shown for a download entry, a queue selection, a video quality choice,
 * and album, artist and playlist items, plus helpers that load a playlist's songs, build an
 * optional navigation entry and wrap the item menu in a lambda. Each menu reads app-wide objects
 * such as the database, download utility and player connection from composition locals. Menus that
 * read the player connection render nothing when it is null. Dialog visibility lives in remembered
 * boolean flags that grid actions switch on and the dialog's dismiss callback switches off. Every
 * dialog is declared before the action list, and it only appears when its flag is set.
 */
package app.actions

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.systemBars
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.produceState
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import app.cast.AlbumItem
import app.cast.ArtistItem
import app.cast.PlaylistItem
import app.cast.SongInfo
import app.cast.SongItem
import app.database.migration.AppDatabase
import app.db.entities.Song
import app.innertube.YouTube
import app.core4.LocalDatabase
import app.core4.LocalDownloadUtil
import app.core4.LocalPlayerConnection
import app.core4.LocalSyncUtils
import app.paging.MediaMetadata
import app.cast.VideoQuality
import app.settings.appSettings
import app.status.StatusDateFormatter
import app.status.StatusDownload
import app.ui.ArtistChoice
import components.SelectArtistDialog as ArtistSelectDialog
import app.ui.DefaultDialog
import app.ui.ListItem
import app.ui.MenuGrid
import androidx.compose.foundation.lazy.LazyColumn as MenuLazyColumn
import app.ui.MenuSectionTitle
import app.ui.QualityOptionItem
import app.ui.SelectPlaylistsDialog
import app.actions.showReportDialog as ReportDialog
import app.ui.MediaListItem as YouTubeListItem
import app.utils.completed
import app.utils.filterContent
import app.utils.thumbnailModel
import coil3.compose.AsyncImage
import coil3.request.ImageRequest
import coil3.request.crossfade
import com.talvito.ellavan.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Shows a header row with a circular 48dp thumbnail, the caption and the formatted posted time,
 * then a two-entry grid. Each entry calls onDismiss before its own callback, so the menu has been
 * asked to close by the time the select or remove logic runs.
 */
@Composable
fun showDownloadMenu(
    download: StatusDownload,
    onRemove: () -> Unit,
    onSelect: () -> Unit,
    onDismiss: () -> Unit
) {
    Column(modifier = Modifier.fillMaxWidth().padding(bottom = 8.dp)) {
        Row(
            verticalAlignment = Alignment.CenterVertically,
            modifier = Modifier.fillMaxWidth().padding(vertical = 12.dp)
        ) {
            // The surfaceVariant background is drawn inside the clipped circle, so a tinted disc
            // shows wherever the image has not drawn. Crop fills the 48dp square before clipping,
            // so non-square thumbnails are not letterboxed.
            AsyncImage(
                model = ImageRequest.Builder(LocalContext.current)
                    .data(thumbnailModel(download.thumbnail))
                    .crossfade(true)
                    .build(),
                contentDescription = null,
                modifier = Modifier
                    .size(48.dp)
                    .clip(CircleShape)
                    .background(MaterialTheme.colorScheme.surfaceVariant),
                contentScale = ContentScale.Crop
            )
            Spacer(Modifier.width(12.dp))
            // weight(1f) gives the text column only the width left after the image and spacer.
            // Without it, maxLines and Ellipsis could not shorten long captions, and the row could
            // overflow.
            Column(modifier = Modifier.weight(1f)) {
                // A null caption becomes an empty string, so the title line still takes its place
                // and the date stays on the second line.
                Text(
                    download.caption.orEmpty(),
                    color = MaterialTheme.colorScheme.onSurface,
                    fontWeight = FontWeight.Bold,
                    maxLines = 1,
                    overflow = TextOverflow.Ellipsis,
                    style = MaterialTheme.typography.titleMedium
                )
                Text(
                    StatusDateFormatter.formatPostedAt(download.postedAt),
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                    maxLines = 1,
                    overflow = TextOverflow.Ellipsis,
                    style = MaterialTheme.typography.bodySmall
                )
            }
        }
        val selectItem = ListItem(
            icon = { Icon(painterResource(R.drawable.select_all), null) },
            title = { Text(stringResource(R.string.select)) },
            onClick = {
                onDismiss()
                onSelect()
            }
        )
        val removeItem = ListItem(
            icon = { Icon(painterResource(R.drawable.delete), null) },
            title = { Text(stringResource(R.string.remove_download)) },
            onClick = {
                onDismiss()
                onRemove()
            }
        )
        MenuGrid(listOf(selectItem, removeItem))
    }
}

/**
 * Offers queue actions for a MediaMetadata selection: adding every selected id to a playlist, or
 * clearing through the caller's clearAction. The delete entry calls onDismiss first and
 * clearAction second.
 */
@Composable
fun showQueueSelection(
    songSelection: List<MediaMetadata>,
    currentItems: List<MediaMetadata>,
    onDismiss: () -> Unit,
    clearAction: () -> Unit
) {
    val context = LocalContext.current
    val database = LocalDatabase.current
    val downloadUtil = LocalDownloadUtil.current
    val coroutineScope = rememberCoroutineScope()
    // Without a player connection the function returns before anything is composed, including the
    // playlist dialog below.
    val playerConnection = LocalPlayerConnection.current ?: return
    val title = stringResource(R.string.queue_selection)

    // Local items are left out of the library actions
    val availableSongs = remember(songSelection) { songSelection.filter { !it.isLocal } }
    // This is true only when at least one non-local song remains and every remaining song is
    // liked. For example, [local, remote liked] gives true, [local] alone gives false, and an
    // empty selection gives false. It is keyed on songSelection, so it is recomputed only when the
    // selection changes.
    val allLiked by remember(songSelection) {
        mutableStateOf(availableSongs.isNotEmpty() && availableSongs.all { it.liked })
    }

    // rememberSaveable keeps the dialog open across activity recreation such as rotation.
    var showChoosePlaylistDialog by rememberSaveable { mutableStateOf(false) }
    // The id provider ignores its argument and always returns the ids of the whole selection,
    // local items included, in selection order.
    AddToPlaylistDialog(
        showChoosePlaylistDialog,
        false,
        { _ -> songSelection.map { it.id } },
        { showChoosePlaylistDialog = false }
    )

    // Collecting the download map makes this menu recompose whenever any download's state changes.
    val downloads by downloadUtil.manager.downloads.collectAsState()
    // songIds is rebuilt on every composition. produceState compares keys with equals, and List
    // equality is structural, so the database query restarts only when the ids or their order
    // change. Until the query returns, songs holds the empty initial list.
    val songIds = songSelection.map { it.id }
    val songs by produceState(initialValue = emptyList<Song>(), songIds) {
        value = database.songsByIds(songIds)
    }

    // Bottom padding equals the system bar bottom inset plus 8dp, so a 48dp navigation bar gives
    // 56dp. This keeps the last row clear of the bar.
    MenuLazyColumn(
        contentPadding = PaddingValues(
            start = 0.dp,
            top = 0.dp,
            end = 0.dp,
            bottom = WindowInsets.systemBars.asPaddingValues().calculateBottomPadding() + 8.dp
        )
    ) {
        item {
            MenuSectionTitle(title)
        }
        item {
            MenuGrid(
                listOf(
                    ListItem(
                        icon = { Icon(painterResource(R.drawable.playlist_add), null) },
                        title = { Text(stringResource(R.string.add_to_playlist)) },
                        onClick = { showChoosePlaylistDialog = true }
                    ),
                    ListItem(
                        icon = { Icon(painterResource(R.drawable.delete), null) },
                        title = { Text(stringResource(R.string.delete)) },
                        onClick = {
                            onDismiss()
                            clearAction()
                        }
                    )
                )
            )
        }
    }
}

/**
 * Does the same as the MediaMetadata queue menu but for database Song records, each of which wraps
 * a `song` entity and its artists. It adds a Report action that reports only the first song in the
 * selection.
 */
@Composable
fun showQueueMenu(
    selection: java.util.ArrayList<Song>,
    onDismiss: () -> Unit,
    clearAction: () -> Unit,
    currentItems: List<MediaMetadata> = emptyList()
) {
    val context = LocalContext.current
    val database = LocalDatabase.current
    val downloadUtil = LocalDownloadUtil.current
    val coroutineScope = rememberCoroutineScope()
    val playerConnection = LocalPlayerConnection.current ?: return
    val title = stringResource(R.string.queue_selection)
    val syncUtils = LocalSyncUtils.current

    // These two use plain remember, not the saveable variant, so an open report dialog is lost on
    // recreation, while the playlist dialog flag survives.
    var showReportDialog by remember { mutableStateOf(false) }
    var reportedSong by remember { mutableStateOf<Song?>(null) }
    // This remember has no key, so the value is computed once when the menu first composes and
    // stays fixed even if the selection list changes later.
    val allInLibrary by remember { mutableStateOf(selection.all { it.song.inLibrary != null }) }

    // Local items are left out of the library actions
    val availableSongs = remember(selection) { selection.filter { !it.song.isLocal } }
    val allLiked by remember(selection) {
        mutableStateOf(availableSongs.isNotEmpty() && availableSongs.all { it.song.liked })
    }

    val downloads by downloadUtil.manager.downloads.collectAsState()

    var showChoosePlaylistDialog by rememberSaveable { mutableStateOf(false) }
    AddToPlaylistDialog(
        showChoosePlaylistDialog,
        false,
        { _ -> selection.map { it.song.id } },
        { showChoosePlaylistDialog = false }
    )

    // The delegated state is copied into a local val so the null check below can smart-cast it.
    // Kotlin cannot smart-cast a delegated property.
    val song = reportedSong
    if (showReportDialog && song != null) {
        // A song with no artists sends empty strings for artistId and artistName instead of
        // omitting the keys.
        ReportDialog(
            mapOf(
                "artistId" to (song.artists.firstOrNull()?.id ?: ""),
                "artistName" to (song.artists.firstOrNull()?.name ?: ""),
                "songId" to song.song.id,
                "songTitle" to song.song.title
            ),
            onDismiss = { showReportDialog = false }
        )
    }

    MenuLazyColumn(
        contentPadding = PaddingValues(
            start = 0.dp,
            top = 0.dp,
            end = 0.dp,
            bottom = WindowInsets.systemBars.asPaddingValues().calculateBottomPadding() + 8.dp
        )
    ) {
        item {
            MenuSectionTitle(title)
        }
        item {
            MenuGrid(
                listOf(
                    ListItem(
                        icon = { Icon(painterResource(R.drawable.playlist_add), null) },
                        title = { Text(stringResource(R.string.add_to_playlist)) },
                        onClick = { showChoosePlaylistDialog = true }
                    ),
                    ListItem(
                        icon = { Icon(painterResource(R.drawable.report), null) },
                        title = { Text(stringResource(R.string.report)) },
                        onClick = {
                            reportedSong = selection.firstOrNull()
                            showReportDialog = true
                        }
                    ),
                    ListItem(
                        icon = { Icon(painterResource(R.drawable.delete), null) },
                        title = { Text(stringResource(R.string.delete)) },
                        onClick = {
                            onDismiss()
                            clearAction()
                        }
                    )
                )
            )
        }
    }
}

/**
 * Lists an "auto" option first, then one option per quality in the given order. An option is
 * marked selected when currentQuality equals the string that option passes to onSelect. Choosing
 * an option calls onSelect before onDismiss, the reverse of the order used by the other menus.
 */
@Composable
fun showVideoQualityPicker(
    qualities: List<VideoQuality>,
    currentQuality: String,
    onSelect: (String) -> Unit,
    onDismiss: () -> Unit
) {
    // The navigation-bar inset padding lifts the options above the system navigation bar, and the
    // 16dp bottom padding is added on top of it.
    Column(
        modifier = Modifier
            .padding(bottom = 16.dp)
            .windowInsetsPadding(WindowInsets.navigationBars)
    ) {
        MenuSectionTitle(
            stringResource(R.string.video_quality),
            modifier = Modifier.padding(horizontal = 4.dp)
        )
        Column(
            verticalArrangement = Arrangement.spacedBy(8.dp),
            modifier = Modifier.padding(horizontal = 16.dp)
        ) {
            QualityOptionItem(
                currentQuality == "auto",
                stringResource(R.string.video_quality_auto),
                stringResource(R.string.video_quality_auto_description),
                {
                    onSelect("auto")
                    onDismiss()
                }
            )
            // Matching is by label, so two qualities with the same label would both appear
            // selected and would send the same value to onSelect.
            qualities.forEach { quality ->
                QualityOptionItem(
                    currentQuality == quality.label,
                    quality.label,
                    stringResource(R.string.video_quality_resolution, quality.resolution, quality.format),
                    {
                        onSelect(quality.label)
                        onDismiss()
                    }
                )
            }
        }
    }
}

/**
 * Offers an album menu with a header row whose heart button toggles the like on the stored album,
 * then grid entries for adding to a playlist, picking one of the album's artists to open, and
 * reporting.
 */
@Composable
fun showAlbumMenu(
    albumItem: AlbumItem,
    navController: NavController,
    onDismiss: () -> Unit
) {
    val context = LocalContext.current
    val database = LocalDatabase.current
    val downloadUtil = LocalDownloadUtil.current
    val playerConnection = LocalPlayerConnection.current ?: return
    // The stored album starts as null until the database flow emits. While it is null, the
    // playlist provider yields no ids, the like button does nothing and the artist picker is
    // empty.
    val album by database.albumWithSongs(albumItem.id).collectAsState(initial = null)
    val coroutineScope = rememberCoroutineScope()
    val settings = remember(context) { appSettings(context) }

    // The Unit key makes this run once each time the menu enters composition. Once the stored
    // album is updated, the album flow above can emit the new data.
    LaunchedEffect(Unit) {
        database.updateAlbum(albumItem, context, settings)
    }

    val downloads by downloadUtil.manager.downloads.collectAsState()

    var showChoosePlaylistDialog by rememberSaveable { mutableStateOf(false) }
    var showSelectPlaylistsDialog by rememberSaveable { mutableStateOf(false) }
    var showReportDialog by remember { mutableStateOf(false) }
    // The SelectPlaylistsDialog result is stored here and replaces any earlier choice. It is not
    // kept across recreation.
    var selectedPlaylists by remember { mutableStateOf(ArrayList<String>()) }

    AddToPlaylistDialog(
        showChoosePlaylistDialog,
        false,
        { _ -> album?.songIds.orEmpty() },
        { showChoosePlaylistDialog = false }
    )

    if (showSelectPlaylistsDialog) {
        SelectPlaylistsDialog(
            onDismiss = { showSelectPlaylistsDialog = false },
            onSelected = { selectedPlaylists = it }
        )
    }

    var showSelectArtistDialog by rememberSaveable { mutableStateOf(false) }
    if (showSelectArtistDialog) {
        // distinctBy drops repeated artist ids, so each artist appears once in the picker even if
        // the album lists it more than once.
        val artists = (album?.artists ?: emptyList())
            .distinctBy { it.id }
            .map { ArtistChoice(it.id, it.name, it.thumbnailUrl) }
        ArtistSelectDialog(
            artists,
            onDismiss = { showSelectArtistDialog = false },
            onSelect = { artist ->
                onDismiss()
                navController.navigate("artist/${artist.id}")
            }
        )
    }

    YouTubeListItem(
        item = albumItem,
        trailingContent = {
            IconButton(onClick = { album?.let { database.toggleLike(it) } }) {
                Icon(painterResource(R.drawable.favorite), null)
            }
        },
        badges = {}
    )

    HorizontalDivider()

    Spacer(modifier = Modifier.height(12.dp))

    if (showReportDialog) {
        // The album's artist list can be null. In that case, or when it is empty, both artist
        // fields are sent as empty strings.
        ReportDialog(
            mapOf(
                "artistId" to (albumItem.artists?.firstOrNull()?.id ?: ""),
                "artistName" to (albumItem.artists?.firstOrNull()?.name ?: ""),
                "albumId" to albumItem.id,
                "albumTitle" to albumItem.title
            ),
            onDismiss = { showReportDialog = false }
        )
    }

    MenuLazyColumn(
        contentPadding = PaddingValues(
            start = 0.dp,
            top = 0.dp,
            end = 0.dp,
            bottom = WindowInsets.systemBars.asPaddingValues().calculateBottomPadding() + 8.dp
        )
    ) {
        item {
            MenuGrid(
                listOf(
                    ListItem(
                        icon = { Icon(painterResource(R.drawable.playlist_add), null) },
                        title = { Text(stringResource(R.string.add_to_playlist)) },
                        onClick = { showChoosePlaylistDialog = true }
                    ),
                    ListItem(
                        icon = { Icon(painterResource(R.drawable.artist), null) },
                        title = { Text(stringResource(R.string.view_artist)) },
                        onClick = { showSelectArtistDialog = true }
                    ),
                    ListItem(
                        icon = { Icon(painterResource(R.drawable.report), null) },
                        title = { Text(stringResource(R.string.report)) },
                        onClick = { showReportDialog = true }
                    )
                )
            )
        }
    }
}

/**
 * Shows the artist's header and divider, then a single Report action whose payload holds only the
 * artist id and title.
 */
@Composable
fun showArtistMenu(artist: ArtistItem, onDismiss: () -> Unit) {
    val context = LocalContext.current
    var showReportDialog by remember { mutableStateOf(false) }
    val database = LocalDatabase.current
    val playerConnection = LocalPlayerConnection.current ?: return
    val libraryArtist by database.artist(artist.id).collectAsState(initial = null)

    YouTubeListItem(
        item = artist,
        trailingContent = {}
    )

    HorizontalDivider()

    Spacer(modifier = Modifier.height(12.dp))

    if (showReportDialog) {
        ReportDialog(
            mapOf(
                "artistId" to artist.id,
                "artistName" to artist.title
            ),
            onDismiss = { showReportDialog = false }
        )
    }

    MenuLazyColumn(
        contentPadding = PaddingValues(
            start = 0.dp,
            top = 0.dp,
            end = 0.dp,
            bottom = WindowInsets.systemBars.asPaddingValues().calculateBottomPadding() + 8.dp
        )
    ) {
        item {
            MenuGrid(
                listOf(
                    ListItem(
                        icon = { Icon(painterResource(R.drawable.report), null) },
                        title = { Text(stringResource(R.string.report)) },
                        onClick = { showReportDialog = true }
                    )
                )
            )
        }
    }
}

/**
 * Offers a playlist menu. The header button saves the playlist to the library, and its icon shows
 * a check once a stored playlist with this browse id exists. The grid offers add-to-playlist and
 * remove-download actions. When canEdit is true, a delete entry is added that dismisses the menu
 * and then calls onRemove. Saving and download removal run in the caller's coroutineScope.
 */
@Composable
fun showPlaylistMenu(
    playlist: PlaylistItem,
    songs: List<SongItem> = emptyList(),
    coroutineScope: CoroutineScope,
    onDismiss: () -> Unit,
    onRemove: () -> Unit = {},
    canEdit: Boolean = false
) {
    val context = LocalContext.current
    val database = LocalDatabase.current
    val downloadUtil = LocalDownloadUtil.current
    val playerConnection = LocalPlayerConnection.current ?: return
    val libraryPlaylist by database.playlistByBrowseId(playlist.id).collectAsState(initial = null)

    var showChoosePlaylistDialog by rememberSaveable { mutableStateOf(false) }
    var showImportPlaylistDialog by rememberSaveable { mutableStateOf(false) }
    var showSelectPlaylistsDialog by rememberSaveable { mutableStateOf(false) }
    var selectedPlaylists by remember { mutableStateOf(ArrayList<String>()) }

    // The id provider uses the songs passed in, or fetches the playlist when none were passed. It
    // then passes each SongItem through refreshSong in the given scope and flattens the results
    // into one list.
    AddToPlaylistDialog(
        showChoosePlaylistDialog,
        false,
        { _ -> songs.ifEmpty { loadPlayableItems(playlist.id, database) }.flatMap { refreshSong(database, coroutineScope, it) } },
        { showChoosePlaylistDialog = false }
    )

    YouTubeListItem(
        item = playlist,
        trailingContent = {
            IconButton(onClick = { coroutineScope.launch { database.savePlaylist(playlist, songs) } }) {
                Icon(
                    painterResource(if (libraryPlaylist != null) R.drawable.library_add_check else R.drawable.library_add),
                    null
                )
            }
        }
    )

    HorizontalDivider()

    val downloads by downloadUtil.manager.downloads.collectAsState()
    // Falls back to loading the playlist when no songs were passed in
    val playlistSongs by produceState(initialValue = songs, songs, playlist.id) {
        if (songs.isEmpty()) {
            value = loadPlayableItems(playlist.id, database)
        }
    }
    // This runs once with the initial playlistSongs value and again whenever the fallback load
    // replaces it, each time querying the database for the current ids.
    val localSongs by produceState(initialValue = emptyList<Song>(), playlistSongs) {
        value = database.songsByIds(playlistSongs.map { it.id })
    }

    var showRemoveDownloadDialog by remember { mutableStateOf(false) }
    // This is a confirmation step. Cancel only closes the dialog. OK closes it and removes the
    // download of every song in playlistSongs. The body shows just the playlist title.
    if (showRemoveDownloadDialog) {
        DefaultDialog(
            onDismiss = { showRemoveDownloadDialog = false },
            buttons = {
                TextButton(onClick = { showRemoveDownloadDialog = false }) {
                    Text(stringResource(android.R.string.cancel))
                }
                TextButton(onClick = {
                    showRemoveDownloadDialog = false
                    coroutineScope.launch {
                        // This reads playlistSongs at click time. If the fallback load has not
                        // finished and no songs were passed in, the list is still empty and no
                        // download is removed.
                        playlistSongs.forEach { downloadUtil.removeDownload(it.id) }
                    }
                }) {
                    Text(stringResource(android.R.string.ok))
                }
            },
            content = { Text(playlist.title) }
        )
    }

    // The import provider uses the same fallback to a fetched playlist as the add-to-playlist
    // provider, but it does not pass the songs through refreshSong.
    ImportPlaylistDialog(
        showImportPlaylistDialog,
        { songs.ifEmpty { loadPlayableItems(playlist.id, database) } },
        playlist.title,
        { showImportPlaylistDialog = false }
    )

    if (showSelectPlaylistsDialog) {
        SelectPlaylistsDialog(
            onDismiss = { showSelectPlaylistsDialog = false },
            onSelected = { selectedPlaylists = it }
        )
    }

    MenuLazyColumn(
        contentPadding = PaddingValues(
            start = 0.dp,
            top = 0.dp,
            end = 0.dp,
            bottom = WindowInsets.systemBars.asPaddingValues().calculateBottomPadding() + 8.dp
        )
    ) {
        item {
            MenuGrid(
                listOf(
                    ListItem(
                        icon = { Icon(painterResource(R.drawable.playlist_add), null) },
                        title = { Text(stringResource(R.string.add_to_playlist)) },
                        onClick = { showChoosePlaylistDialog = true }
                    ),
                    ListItem(
                        icon = { Icon(painterResource(R.drawable.delete), null) },
                        title = { Text(stringResource(R.string.remove_download)) },
                        onClick = { showRemoveDownloadDialog = true }
                    )
                )
            )
        }
        // The delete entry goes in its own grid item, so it renders as a separate row below the
        // shared actions.
        if (canEdit) {
            item {
                MenuGrid(
                    listOf(
                        ListItem(
                            icon = { Icon(painterResource(R.drawable.delete), null) },
                            title = { Text(stringResource(R.string.delete)) },
                            onClick = {
                                onDismiss()
                                onRemove()
                            }
                        )
                    )
                )
            }
        }
    }
}

/**
 * Fetches the playlist page from YouTube and completes it. getOrNull turns a failed result into
 * null, and a null page is treated as having no songs. The list then goes through filterContent
 * with the database, and only SongItem entries are kept, so any other item kind is dropped.
 */
suspend fun loadPlayableItems(playlistId: String, database: AppDatabase): List<SongItem> {
    val page = YouTube.playlist(playlistId).completed().getOrNull()
    return (page?.songs ?: emptyList()).filterContent(database).filterIsInstance<SongItem>()
}

/**
 * Returns a view-artist or view-album entry, or null when there is no usable browse id, so callers
 * can leave the entry out. On click it runs beforeNavigate, then onDismiss, then navigates to
 * "artist/{id}" or "album/{id}" depending on isArtist.
 */
fun createNavigationItem(
    onDismiss: () -> Unit,
    beforeNavigate: () -> Unit,
    browseId: String?,
    navController: NavController,
    isArtist: Boolean
): ListItem? {
    // A null, empty or whitespace-only id such as "  " produces no entry. A non-blank id is put
    // into the route unchanged.
    if (browseId != null && !browseId.isBlank()) {
        return ListItem(
            icon = {
                Icon(
                    painterResource(if (isArtist) R.drawable.artist else R.drawable.album),
                    null
                )
            },
            title = {
                Text(stringResource(if (isArtist) R.string.view_artist else R.string.view_album))
            },
            onClick = {
                beforeNavigate()
                onDismiss()
                navController.navigate(if (isArtist) "artist/$browseId" else "album/$browseId")
            }
        )
    }
    return null
}

/**
 * Wraps an ItemMenu call for the given song in a composable lambda. The nullable onDismiss and the
 * canEdit flag are passed through unchanged.
 */
fun createMenuContent(
    onDismiss: (() -> Unit)?,
    navController: NavController,
    coroutineScope: CoroutineScope,
    item: SongInfo,
    canEdit: Boolean
): @Composable () -> Unit {
    return {
        ItemMenu(item, navController, coroutineScope, onDismiss, canEdit)
    }
}
