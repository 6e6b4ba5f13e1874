/*
 * Builds the action sheets and dialogs for songs, albums, artists, playlists, podcasts and lyrics,
 * plus the shared helpers that turn download state, toggles and share links into menu entries.
 * Each sheet reads the database, download manager and player connection from composition locals
 * and keeps its dialog visibility in local state flags. It then passes those flags and scopes to
 * item-builder functions that fill a LazyColumn. Database-backed sheets observe their entity as a
 * flow seeded with the caller's copy, so the header and buttons follow live changes. Batch song
 * work runs through processSongsWithProgress, which reports percentages back to the caller's
 * progress callbacks.
 */
package app.actions

import android.content.Intent
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.systemBars
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import coil.compose.AsyncImage
import coil.request.CachePolicy
import coil.request.ImageRequest
import com.talvito.ellavan.R
import app.ui.ActionMenuItem
import components.AlbumListItem
import components.ArtistInfo
import components.DefaultDialog
import components.DownloadProgressDialog
import components.ListDialog
import components.MenuAction
import components.PlaylistListItem
import components.SelectArtistDialog
import components.SelectionDialog
import components.TextFieldDialog
import constants.ThumbnailCornerRadius
import app.db.entities.Album
import app.db.entities.Artist
import entities.LyricsEntity
import entities.Playlist
import entities.PlaylistEntity
import entities.PodcastEntity
import entities.Song
import innertube.YouTube
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.core4.LocalDatabase
import app.core4.LocalDownloadUtil
import app.core4.LocalPlayerConnection
import app.paging.MediaMetadata
import models.PodcastItem
import models.SongItem
import playback.DownloadState
import utils.reportException
import viewmodels.LyricsMenuViewModel
import viewmodels.ReportViewModel

/**
 * Shows the song download list and its progress dialog side by side. The two are gated separately,
 * so the progress dialog stays visible after the list dialog is dismissed. The caller owns
 * isDownloading, progressText and the progress callbacks. This composable only forwards them to
 * the items and the progress dialog.
 */
@Composable
fun showSongDownloadDialog(
    showSongDownload: Boolean,
    isDownloading: Boolean,
    progressText: String?,
    songs: SnapshotStateList<Song>,
    onDismiss: () -> Unit,
    onProgressStart: (Boolean) -> Unit,
    onPercentageChange: (Int) -> Unit,
) {
    val database = LocalDatabase.current
    val coroutineScope = rememberCoroutineScope()
    // Starts empty and is filled once by the LaunchedEffect below. Items composed before the load
    // finishes see no playlists.
    val playlists = remember { mutableStateOf(emptyList<Playlist>()) }
    // Saveable, so an open progress dialog survives configuration changes, while the playlists
    // list does not and is reloaded.
    val showProgressDialog = rememberSaveable { mutableStateOf(false) }

    // Keyed on Unit, so the playlists load once per entry into composition, not on every
    // recomposition.
    LaunchedEffect(Unit) {
        loadPlaylists(database, playlists)
    }

    if (showSongDownload) {
        ListDialog(onDismiss = onDismiss) {
            songDownloadDialogItems(
                showProgressDialog,
                playlists,
                coroutineScope,
                onDismiss,
                songs,
                onProgressStart,
                onPercentageChange,
                database,
            )
        }
    }

    if (showProgressDialog.value) {
        // Closing the progress dialog only hides it. It does not cancel the work that feeds
        // progressText.
        DownloadProgressDialog({ showProgressDialog.value = false }, progressText, isDownloading)
    }
}

/**
 * Album action sheet: a live album header with a like button, followed by the action list. The
 * sheet also owns the playlist picker, artist picker, selection and report dialogs that those
 * actions open through the shared state flags.
 */
@Composable
fun showAlbumMenu(
    originalAlbum: Album,
    navController: NavController,
    onDismiss: () -> Unit,
) {
    val context = LocalContext.current
    val database = LocalDatabase.current
    val downloadUtil = LocalDownloadUtil.current
    // Without an active player connection the whole sheet renders nothing, including the header.
    val playerConnection = LocalPlayerConnection.current ?: return
    val coroutineScope = rememberCoroutineScope()
    // The flow starts from the passed album, and the elvis operator falls back to it when the
    // database emits null. A deleted or not-yet-stored album therefore still shows the caller's
    // data.
    val album = database.album(originalAlbum.album.id).collectAsState(initial = originalAlbum).value ?: originalAlbum
    val artists = album.artists
    val songs = remember { mutableStateOf(emptyList<Song>()) }
    val showReportDialog = remember { mutableStateOf(false) }
    val syncScope = rememberCoroutineScope()

    LaunchedEffect(Unit) {
        // Songs are loaded for the album as it was at first composition. Later emissions of the
        // album flow do not reload them.
        loadAlbumSongs(database, album, songs)
    }

    val downloads = downloadUtil.manager.downloads.collectAsState()
    val downloadProgress = remember { mutableFloatStateOf(0f) }
    // The raw progress is animated over 800 ms, so each jump in downloadProgress, for example from
    // 0.2 to 0.6, slides instead of snapping.
    val animatedProgress = animateFloatAsState(
        targetValue = downloadProgress.floatValue,
        animationSpec = tween(800),
        label = "",
    )
    val showChoosePlaylistDialog = rememberSaveable { mutableStateOf(false) }
    val showSelectArtistDialog = rememberSaveable { mutableStateOf(false) }
    val showSelectionDialog = rememberSaveable { mutableStateOf(false) }
    val selectedItems = remember { mutableStateOf(ArrayList<String>()) }

    AddToPlaylistDialog(
        showChoosePlaylistDialog.value,
        false,
        { playlist -> albumSongsForPlaylist(syncScope, album, songs, playlist) },
        { showChoosePlaylistDialog.value = false },
    )

    if (showSelectionDialog.value) {
        SelectionDialog(
            { showSelectionDialog.value = false },
            { selection -> updateSelection(selectedItems, selection) },
        )
    }

    if (showSelectArtistDialog.value) {
        // Duplicate artist ids are dropped, so an artist credited twice appears once in the
        // picker.
        val artistItems = artists
            .distinctBy { it.id }
            .map { ArtistInfo(it.id, it.name, it.thumbnailUrl) }
        SelectArtistDialog(
            artistItems,
            { showSelectArtistDialog.value = false },
            { artist -> openArtist(navController, onDismiss, artist) },
        )
    }

    AlbumListItem(
        album = album,
        showLikedIcon = false,
        badges = {},
        trailingContent = { AlbumLikeButton(database, album) },
    )

    HorizontalDivider()
    Spacer(Modifier.height(12.dp))

    if (showReportDialog.value) {
        showReportDialog(
            mapOf(
                "artistId" to (artists.firstOrNull()?.id ?: ""),
                "artistName" to (artists.firstOrNull()?.name ?: ""),
                "albumId" to album.album.id,
                "albumTitle" to album.album.title,
            ),
            onDismiss = { showReportDialog.value = false },
        )
    }

    LazyColumn(
        contentPadding = PaddingValues(
            0.dp,
            0.dp,
            0.dp,
            WindowInsets.systemBars.asPaddingValues().calculateBottomPadding() + 8.dp,
        ),
    ) {
        albumMenuItems(
            onDismiss,
            playerConnection,
            album,
            context,
            songs,
            showChoosePlaylistDialog,
            downloadUtil,
            syncScope,
            navController,
            showSelectArtistDialog,
            coroutineScope,
            database,
            showReportDialog,
            downloads,
            animatedProgress,
            downloadProgress,
        )
    }
}

/**
 * Artist action sheet with a circular thumbnail, a bookmark marker and the name, above the artist
 * actions. Work launched from the items runs in the caller's scope, so it is not tied to this
 * sheet's composition.
 */
@Composable
fun showArtistMenu(
    originalArtist: Artist,
    coroutineScope: CoroutineScope,
    onDismiss: () -> Unit,
) {
    val context = LocalContext.current
    val showReportDialog = remember { mutableStateOf(false) }
    val database = LocalDatabase.current
    val playerConnection = LocalPlayerConnection.current ?: return
    // Same pattern as the album sheet: it observes the stored artist and falls back to the given
    // one when the flow emits null.
    val artist = database.artist(originalArtist.artist.id).collectAsState(initial = originalArtist).value ?: originalArtist
    val artistEntity = artist.artist

    if (showReportDialog.value) {
        showReportDialog(
            mapOf(
                "artistId" to artistEntity.id,
                "artistName" to artistEntity.name,
            ),
            onDismiss = { showReportDialog.value = false },
        )
    }

    Row(
        verticalAlignment = Alignment.CenterVertically,
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp, vertical = 16.dp),
    ) {
        AsyncImage(
            model = ImageRequest.Builder(LocalContext.current)
                .data(artistEntity.thumbnailUrl)
                .memoryCachePolicy(CachePolicy.ENABLED)
                .diskCachePolicy(CachePolicy.ENABLED)
                .networkCachePolicy(CachePolicy.ENABLED)
                .build(),
            contentDescription = null,
            modifier = Modifier
                .size(56.dp)
                .clip(CircleShape),
            contentScale = ContentScale.Crop,
        )

        Spacer(Modifier.width(16.dp))

        // The heart icon appears only for bookmarked artists, and a non-null bookmark timestamp is
        // the test.
        if (artistEntity.bookmarkedAt != null) {
            Icon(
                painterResource(R.drawable.favorite),
                null,
                modifier = Modifier
                    .size(18.dp)
                    .padding(end = 4.dp),
                tint = MaterialTheme.colorScheme.error,
            )
        }

        Text(
            text = artistEntity.name,
            modifier = Modifier.weight(1f),
            fontWeight = FontWeight.Bold,
            overflow = TextOverflow.Ellipsis,
            maxLines = 2,
            style = MaterialTheme.typography.titleLarge,
        )
    }

    HorizontalDivider()
    Spacer(Modifier.height(12.dp))

    LazyColumn(
        contentPadding = PaddingValues(
            0.dp,
            0.dp,
            0.dp,
            WindowInsets.systemBars.asPaddingValues().calculateBottomPadding() + 8.dp,
        ),
    ) {
        artistMenuItems(artist, coroutineScope, database, playerConnection, onDismiss, context, showReportDialog)
    }
}

/**
 * Edit/delete sheet. A null onDelete is passed through to editMenuItems unchanged. Unlike the
 * other sheets, this list has 8 dp padding on the start, top and end.
 */
@Composable
fun showEditMenu(
    onEdit: () -> Unit,
    onDelete: (() -> Unit)?,
    onDismiss: () -> Unit,
) {
    LazyColumn(
        contentPadding = PaddingValues(
            8.dp,
            8.dp,
            8.dp,
            WindowInsets.systemBars.asPaddingValues().calculateBottomPadding() + 8.dp,
        ),
    ) {
        editMenuItems(onEdit, onDismiss, onDelete)
    }
}

/**
 * Asks for a playlist name and creates a playlist from the songs that onGetSong returns. The song
 * fetch is deferred until the user confirms.
 */
@Composable
fun showSongPickerDialog(
    isVisible: Boolean,
    onGetSong: suspend () -> List<Song>,
    playlistTitle: String,
    onDismiss: () -> Unit,
) {
    val database = LocalDatabase.current
    val coroutineScope = rememberCoroutineScope()
    // Seeded once from playlistTitle. A later change to playlistTitle does not reset the field,
    // because remember has no key.
    val textFieldValue = remember { mutableStateOf(TextFieldValue(playlistTitle)) }
    // Holds the playlist that createPlaylistFromSongs records. It is local, so it is lost when
    // this composable leaves composition.
    val createdPlaylist = remember { mutableStateOf<PlaylistEntity?>(null) }

    if (isVisible) {
        TextFieldDialog(
            icon = { Icon(painterResource(R.drawable.playlist_add), contentDescription = null) },
            title = { Text(stringResource(R.string.create_playlist)) },
            initialTextFieldValue = textFieldValue.value,
            onDone = { name ->
                createPlaylistFromSongs(database, coroutineScope, onGetSong, onDismiss, createdPlaylist, name)
            },
            onDismiss = onDismiss,
        )
    }
}

/**
 * Blocking progress dialog. Its dismiss callback is empty, so a dismiss request leaves it open
 * until isVisible turns false.
 */
@Composable
fun showLoadingDialog(isVisible: Boolean, progress: Int) {
    if (isVisible) {
        DefaultDialog(onDismiss = {}) {
            LoadingDialogContent(progress)
        }
    }
}

/**
 * Lyrics sheet that ties together the manual edit dialog, the search form and the search results
 * list. All three open from lyricsMenuItems through the saveable flags declared here.
 */
@Composable
fun showLyricsSheet(
    lyricsProvider: () -> LyricsEntity?,
    mediaMetadataProvider: () -> MediaMetadata,
    onDismiss: () -> Unit,
    viewModel: LyricsMenuViewModel = hiltViewModel(),
) {
    val context = LocalContext.current
    val database = LocalDatabase.current

    val showEditDialog = rememberSaveable { mutableStateOf(false) }

    if (showEditDialog.value) {
        TextFieldDialog(
            icon = { Icon(painterResource(R.drawable.edit), contentDescription = null) },
            title = { LyricsEditTitle(mediaMetadataProvider) },
            initialTextFieldValue = TextFieldValue(lyricsProvider()?.lyrics ?: ""),
            singleLine = false,
            onDone = { lyrics -> saveLyrics(database, mediaMetadataProvider, lyrics) },
            onDismiss = { showEditDialog.value = false },
        )
    }

    val showSearchDialog = rememberSaveable { mutableStateOf(false) }
    val showSearchResult = rememberSaveable { mutableStateOf(false) }

    // Re-read the metadata each time the search dialog is opened or closed
    val mediaMetadata = remember(showSearchDialog.value) { mediaMetadataProvider() }

    // Keyed on the dialog flag, so each time the search dialog opens or closes, the title field
    // resets to the current track's title and user edits are dropped.
    val (titleField, onTitleFieldChange) = rememberSaveable(
        showSearchDialog.value,
        stateSaver = TextFieldValue.Saver,
    ) {
        mutableStateOf(TextFieldValue(text = mediaMetadataProvider().title))
    }
    val (artistField, onArtistFieldChange) = rememberSaveable(
        showSearchDialog.value,
        stateSaver = TextFieldValue.Saver,
    ) {
        // Artist names are joined with the default ", " separator. Two artists A and B give "A,
        // B".
        mutableStateOf(TextFieldValue(text = mediaMetadataProvider().artists.joinToString { it.name }))
    }

    val searchState = viewModel.searchState.collectAsState()

    if (showSearchDialog.value) {
        DefaultDialog(
            onDismiss = { showSearchDialog.value = false },
            modifier = Modifier.verticalScroll(rememberScrollState()),
            icon = { Icon(painterResource(R.drawable.search), contentDescription = null) },
            title = { Text(stringResource(R.string.search_lyrics)) },
            buttons = {
                LyricsSearchButtons(
                    showSearchDialog,
                    onDismiss,
                    context,
                    artistField,
                    titleField,
                    mediaMetadata,
                    viewModel,
                    showSearchResult,
                    searchState,
                )
            },
        ) {
            LyricsSearchFields(titleField, onTitleFieldChange, artistField, onArtistFieldChange)
        }
    }

    if (showSearchResult.value) {
        val results = viewModel.results.collectAsState()
        val isLoading = viewModel.isLoading.collectAsState()
        // Starts at -1, an index that no result item has, and it is saveable so the chosen index
        // survives rotation.
        val expandedItemIndex = rememberSaveable { mutableIntStateOf(-1) }

        // Closing the results list hides only the results. The lyrics sheet itself stays until
        // onDismiss is called.
        ListDialog(onDismiss = { showSearchResult.value = false }) {
            lyricsSearchResultItems(
                results,
                onDismiss,
                viewModel,
                database,
                mediaMetadata,
                expandedItemIndex,
                isLoading,
                context,
            )
        }
    }

    LazyColumn(
        contentPadding = PaddingValues(
            0.dp,
            0.dp,
            0.dp,
            WindowInsets.systemBars.asPaddingValues().calculateBottomPadding() + 8.dp,
        ),
    ) {
        lyricsMenuItems(showEditDialog, onDismiss, viewModel, mediaMetadataProvider, lyricsProvider, showSearchDialog)
    }
}

/**
 * Playlist action sheet. The header shows the passed playlist, while the like button, the report
 * payload and the items use the observed database copy, which may be null.
 */
@Composable
fun showPlaylistMenu(
    playlist: Playlist,
    coroutineScope: CoroutineScope,
    onDismiss: () -> Unit,
    autoPlaylist: Boolean? = false,
    downloadPlaylist: Boolean? = false,
    songList: List<Song> = emptyList(),
) {
    val context = LocalContext.current
    val database = LocalDatabase.current
    val downloadUtil = LocalDownloadUtil.current
    val playerConnection = LocalPlayerConnection.current ?: return
    val dbPlaylist = database.playlist(playlist.playlist.id).collectAsState(initial = playlist)
    // Starts from songList so the items have songs immediately. loadPlaylistSongs may then replace
    // them with the stored list.
    val songs = remember { mutableStateOf(songList) }
    val showReportDialog = remember { mutableStateOf(false) }
    val downloads = downloadUtil.manager.downloads.collectAsState()
    val menuScope = rememberCoroutineScope()

    LaunchedEffect(Unit) {
        loadPlaylistSongs(database, playlist, songs)
    }

    PlaylistListItem(
        playlist = playlist,
        trailingContent = { PlaylistLikeButton(database, dbPlaylist) },
    )

    HorizontalDivider()
    Spacer(Modifier.height(12.dp))

    if (showReportDialog.value) {
        showReportDialog(
            mapOf(
                "playlistId" to (dbPlaylist.value?.playlist?.browseId ?: ""),
                "playlistName" to dbPlaylist.value?.playlist?.name,
            ),
            onDismiss = { showReportDialog.value = false },
        )
    }

    LazyColumn(
        contentPadding = PaddingValues(
            0.dp,
            0.dp,
            0.dp,
            WindowInsets.systemBars.asPaddingValues().calculateBottomPadding() + 8.dp,
        ),
    ) {
        playlistMenuItems(
            playerConnection,
            playlist,
            onDismiss,
            dbPlaylist,
            context,
            songs,
            downloadUtil,
            menuScope,
            downloads,
            showReportDialog,
        )
    }
}

/**
 * Podcast sheet built on showMenuWithHeader, with two entries: open the channel, and share a
 * playlist link made from the podcast id.
 */
@Composable
fun showPodcastMenu(
    podcast: PodcastEntity,
    navController: NavController,
    onDismiss: () -> Unit,
) {
    showMenuWithHeader(
        podcast.thumbnailUrl,
        podcast.title,
        listOf(
            createMenuItem(R.drawable.podcast, R.string.view_channel) {
                openPodcastChannel(navController, podcast, onDismiss)
            },
            createShareItem("https://music.youtube.com/playlist?list=${podcast.id}", onDismiss),
        ),
    )
}

/**
 * Generic sheet: a rounded thumbnail, a bold title of at most two lines, and the given items in
 * order. The podcast drawable serves as both placeholder and error image, so a null or failing URL
 * still shows an icon.
 */
@Composable
fun showMenuWithHeader(
    thumbnailUrl: String?,
    title: String,
    items: List<ActionMenuItem>,
) {
    val context = LocalContext.current

    Row(
        verticalAlignment = Alignment.CenterVertically,
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp, vertical = 16.dp),
    ) {
        AsyncImage(
            model = ImageRequest.Builder(context)
                .data(thumbnailUrl)
                .memoryCachePolicy(CachePolicy.ENABLED)
                .diskCachePolicy(CachePolicy.ENABLED)
                .networkCachePolicy(CachePolicy.ENABLED)
                .build(),
            contentDescription = null,
            modifier = Modifier
                .size(56.dp)
                .clip(RoundedCornerShape(ThumbnailCornerRadius)),
            placeholder = painterResource(R.drawable.podcast),
            error = painterResource(R.drawable.podcast),
        )

        Spacer(Modifier.width(16.dp))

        Text(
            text = title,
            modifier = Modifier.weight(1f),
            fontWeight = FontWeight.Bold,
            overflow = TextOverflow.Ellipsis,
            maxLines = 2,
            style = MaterialTheme.typography.titleLarge,
        )
    }

    HorizontalDivider()
    Spacer(Modifier.height(12.dp))

    LazyColumn(
        contentPadding = PaddingValues(
            bottom = WindowInsets.systemBars.asPaddingValues().calculateBottomPadding() + 8.dp,
        ),
    ) {
        actionMenuItems(items)
    }
}

/**
 * Report form. The reason keys on the left are what the buttons submit, and the localized labels
 * on the right are what the user sees.
 */
@Composable
fun showReportDialog(
    map: Map<String, String?>,
    onDismiss: () -> Unit,
    viewModel: ReportViewModel = hiltViewModel(),
) {
    val context = LocalContext.current
    val coroutineScope = rememberCoroutineScope()
    val isSubmitting = remember { mutableStateOf(false) }
    // An empty selection string means no reason is chosen yet.
    val selectedReason = remember { mutableStateOf("") }
    val details = remember { mutableStateOf("") }

    val reasons = listOf(
        "female" to stringResource(R.string.report_reason_female),
        "gentile" to stringResource(R.string.report_reason_gentile),
        "bad_playlists" to stringResource(R.string.report_reason_bad_playlists),
        "bad_images" to stringResource(R.string.report_reason_bad_images),
        "other" to stringResource(R.string.report_reason_other),
    )

    DefaultDialog(
        onDismiss = { if (!isSubmitting.value) onDismiss() },
        title = { Text(stringResource(R.string.report)) },
        buttons = {
            ReportDialogButtons(onDismiss, context, isSubmitting, selectedReason, details, map, viewModel, coroutineScope)
        },
        horizontalAlignment = Alignment.Start,
    ) {
        ReportReasonOptions(reasons, selectedReason, details)
    }
}

/**
 * Search-result podcast sheet. The share entry is omitted when the item has no share link, and
 * listOfNotNull drops it, leaving only the view entry.
 */
@Composable
fun showPodcastSearchMenu(
    podcast: PodcastItem,
    navController: NavController,
    onDismiss: (() -> Unit)?,
) {
    val viewItem = createMenuItem(R.drawable.podcast, R.string.view_podcast) {
        openPodcast(navController, podcast, onDismiss)
    }
    val shareLink = podcast.shareLink
    val shareItem = if (shareLink == null) null else createShareItem(shareLink, onDismiss)
    showMenuWithHeader(podcast.thumbnail, podcast.title, listOfNotNull(viewItem, shareItem))
}

/**
 * Finds a single remote match for a stored song. Artist names are joined with spaces and trimmed,
 * and the query becomes "Title - A B", or just the title when there are no artist names. Only the
 * first search item counts, and it must be a SongItem, otherwise the result is null. Any exception
 * is reported and also yields null.
 */
suspend fun searchSongItem(song: Song): SongItem? = runCatching {
    val artistNames = song.artists.joinToString(" ") { it.name }.trim()
    val query = if (artistNames.isBlank()) song.song.title else song.song.title + " - " + artistNames
    YouTube.search(query, "EgWKAQIIAWoKEAkQBRAKEAMQBA%3D%3D").getOrNull()?.items?.firstOrNull() as? SongItem
}.onFailure {
    reportException(null, it)
}.getOrNull()

/**
 * Runs action on every song in order and reports progress as whole percentages. Calls to
 * onProgressStart(true) and onProgressStart(false) are paired, with the true call made on the main
 * thread.
 */
suspend fun processSongsWithProgress(
    songs: SnapshotStateList<Song>,
    onProgressStart: (Boolean) -> Unit,
    onPercentageChange: (Int) -> Unit,
    action: suspend (Song) -> Unit,
) {
    // Iterates over a copy, so songs added or removed during the run do not change the loop or its
    // total.
    val snapshot = songs.toList()
    // An empty list returns before any progress callback fires, so no progress UI is started.
    if (snapshot.isEmpty()) return

    withContext(Dispatchers.Main) {
        onProgressStart(true)
        onPercentageChange(0)
    }
    try {
        withContext(Dispatchers.IO) {
            snapshot.forEachIndexed { index, song ->
                action(song)
                // Integer division rounds down. With 3 songs the reported values are 33, 66 and
                // then 100, and the last song always reports 100. This callback runs on the IO
                // dispatcher.
                onPercentageChange((index + 1) * 100 / snapshot.size)
            }
        }
    } finally {
        withContext(Dispatchers.Main) {
            onProgressStart(false)
        }
    }
}

/**
 * Maps a download state to its menu entry by the enum's declaration index, so reordering
 * DownloadState changes which entry each state gets. Index 5 yields null, so no download entry is
 * shown. Progress is clamped first, so 1.3 displays as 1.0 and -0.2 as 0.
 */
fun downloadMenuAction(
    state: DownloadState,
    progress: Float,
    error: String?,
    onDownload: () -> Unit,
    onCancel: () -> Unit,
    onRetry: () -> Unit,
    onRemove: () -> Unit,
): MenuAction? {
    val clampedProgress = progress.coerceIn(0f, 1f)
    return when (state.ordinal) {
        0 -> MenuAction(
            icon = { Icon(painterResource(R.drawable.download), contentDescription = null) },
            title = { Text(stringResource(R.string.download)) },
            onClick = onDownload,
        )

        // A queued download shows the same click action as a new one, which calls onDownload
        // again.
        1 -> MenuAction(
            icon = { Icon(painterResource(R.drawable.download), contentDescription = null) },
            title = { Text(stringResource(R.string.download_queued)) },
            onClick = onDownload,
        )

        // While downloading, the entry shows clamped progress, and tapping it cancels.
        2 -> MenuAction(
            icon = { DownloadProgressIcon(clampedProgress) },
            title = { Text(stringResource(R.string.downloading)) },
            subtitle = { DownloadProgressText(clampedProgress) },
            onClick = onCancel,
        )

        3 -> MenuAction(
            icon = { Icon(painterResource(R.drawable.error), contentDescription = null) },
            title = { Text(stringResource(R.string.retry_download)) },
            subtitle = { DownloadErrorText(error) },
            onClick = onRetry,
        )

        4 -> MenuAction(
            icon = { Icon(painterResource(R.drawable.offline), contentDescription = null) },
            title = { Text(stringResource(R.string.remove_download)) },
            onClick = onRemove,
        )

        5 -> null

        else -> throw NoWhenBranchMatchedException()
    }
}

/**
 * Both the icon and the title are derived from checked, so a single entry renders either side of
 * the toggle.
 */
fun toggleMenuAction(checked: Boolean, onToggle: () -> Unit): MenuAction =
    MenuAction(
        icon = { ToggleActionIcon(checked) },
        title = { ToggleActionTitle(checked) },
        onClick = onToggle,
    )

/**
 * The label is resolved with stringResource during composition, so this must be called from a
 * composable and the text follows the current locale.
 */
@Composable
fun createMenuItem(iconRes: Int, textRes: Int, onClick: () -> Unit): ActionMenuItem =
    ActionMenuItem(
        { Icon(painterResource(iconRes), contentDescription = null) },
        stringResource(textRes),
        onClick,
    )

/**
 * Shares the URL as plain text through the system chooser. The context is captured at composition
 * and used later in the click handler.
 */
@Composable
fun createShareItem(shareUrl: String, onDismiss: (() -> Unit)?): ActionMenuItem {
    val context = LocalContext.current
    return createMenuItem(R.drawable.share, R.string.share) {
        val intent = Intent(Intent.ACTION_SEND).apply {
            type = "text/plain"
            putExtra(Intent.EXTRA_TEXT, shareUrl)
        }
        context.startActivity(Intent.createChooser(intent, null))
        // Dismissal comes after startActivity, and a null onDismiss leaves the menu open.
        onDismiss?.invoke()
    }
}
