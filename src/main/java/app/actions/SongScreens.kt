/*
 * Shows the action sheet for one song. It takes the database, player, download and sync helpers
 * from composition locals and observes the song's library record and download state as flows. It
 * holds three flags, one for each dialog: details, refresh confirmation and artist picker. Below a
 * header row with artwork, it fills a lazy list through songMenuItems. That list gets callbacks
 * that only set these flags, so the dialogs declared above it appear on the next recomposition.
 */
package app.actions

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.systemBars
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.ListItem
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import app.core4.LocalDatabase
import app.core4.LocalDownloadController
import app.core4.LocalPlayerController
import app.core4.LocalSyncUtils
import app.models.SongItem
import app.paging.ArtistEntry
import app.settings.MenuOptionKey
import app.ui.ArtistChoice
import components.SelectArtistDialog as ArtistPickerDialog
import app.ui.LocalExpandableState
import app.artist.rememberPreference
import k8.y_2

/**
 * Renders the sheet only when a player controller is present. Picking an artist calls onDismiss
 * after navigating. onClick and enabled are passed unchanged to the menu items.
 */
@Composable
fun SongDetailSheet(
    song: SongItem,
    navController: y_2,
    onDismiss: () -> Unit,
    onClick: () -> Unit = {},
    enabled: Boolean = false,
) {
    val artists = song.artists
    val songId = song.id
    val context = LocalContext.current
    val database = LocalDatabase.current
    // Without a player controller the function returns here, before any dialog, header or list is
    // emitted.
    val playerController = LocalPlayerController.current ?: return
    val downloadController = LocalDownloadController.current
    // Both collected values stay null until their flows first emit, so every consumer below must
    // accept null.
    val librarySong by database.dao.songById(songId).collectAsState(initial = null)
    val download by downloadController.downloadState(songId).collectAsState(initial = null)
    val coroutineScope = rememberCoroutineScope()
    val syncUtils = LocalSyncUtils.current
    // Plain remember, so this flag resets on configuration change, while the confirm and picker
    // flags below use rememberSaveable and survive it.
    var showDetailsDialog by remember { mutableStateOf(false) }
    val menuOption = rememberPreference(MenuOptionKey, false).value

    // Only artists that carry an id can be opened.
    val artistRefs = remember(artists) {
        // Keyed on the artists, so the list is rebuilt when a new song is passed to this same
        // composition.
        artists.mapNotNull { artist ->
            artist.id?.let { ArtistEntry(it, artist.name) }
        }
    }

    if (showDetailsDialog) {
        // The details map carries only the first artist. It falls back to an empty string when
        // there is no artist or its id is null.
        SongDetailsDialog(
            mapOf(
                "artistId" to (artists.firstOrNull()?.id ?: ""),
                "artistName" to (artists.firstOrNull()?.name ?: ""),
                "songId" to songId,
                "songTitle" to song.title,
            ),
            onDismiss = { showDetailsDialog = false },
        )
    }

    var showConfirmDialog by rememberSaveable { mutableStateOf(false) }

    // Always composed, with visibility passed as the first argument instead of an if. Confirming
    // launches refreshSong in this composition's scope.
    ConfirmDialog(
        showConfirmDialog,
        false,
        { refreshSong(database, coroutineScope, song) },
        { showConfirmDialog = false },
    )

    var showArtistPicker by rememberSaveable { mutableStateOf(false) }

    if (showArtistPicker) {
        ArtistPickerDialog(
            artistRefs.map { ArtistChoice(it.id!!, it.name, null) },
            onDismiss = { showArtistPicker = false },
            onSelect = { artist ->
                openArtist(navController, artist, song)
                onDismiss()
            },
        )
    }

    ListItem(
        headlineContent = { Text(song.title) },
        overlineContent = { Text(song.artists.joinToString { it.name }) },
        supportingContent = { Text(songId) },
        leadingContent = { SongArtwork(song, librarySong, database, syncUtils) },
    )

    HorizontalDivider()

    Spacer(Modifier.height(12.dp))

    val expandableState = LocalExpandableState.current

    // Keeps the last entries clear of the system bars.
    val bottomPadding = WindowInsets.systemBars.asPaddingValues().calculateBottomPadding() + 8.dp

    LazyColumn(contentPadding = PaddingValues(0.dp, 0.dp, 0.dp, bottomPadding)) {
        songMenuItems(
            playerController = playerController,
            song = song,
            librarySong = librarySong,
            download = download,
            context = context,
            coroutineScope = coroutineScope,
            database = database,
            syncUtils = syncUtils,
            downloadController = downloadController,
            artistRefs = artistRefs,
            navController = navController,
            expandableState = expandableState,
            menuOption = menuOption,
            enabled = enabled,
            onDismiss = onDismiss,
            onClick = onClick,
            onShowConfirmDialog = { showConfirmDialog = true },
            onShowArtistPicker = { showArtistPicker = true },
            onShowDetails = { showDetailsDialog = true },
        )
    }
}
