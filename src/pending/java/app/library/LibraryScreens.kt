/*
 * Builds the library screen and the list rows it uses, with Jetpack Compose. LibraryTabContent
 * reads the player state, the dialog state and five lists from ContentFilterViewModel as Compose
 * state. It uses the ordinal of the stored library type to pick one LazyColumn of TrackCard and
 * PlaylistRow entries, shown under a row of filter chips. Taps become playQueue calls on the
 * player view model, navigation routes or menus from the dialog state. PlaylistThumbnail gives
 * PlaylistRow and the non-podcast AutoPlaylistItem the same 56 dp rounded thumbnail.
 */
package app.library

import app.db.entities.PlaylistItem
import app.db.entities.SongItem
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.FilterChip
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.navigation.NavController
import coil.compose.AsyncImage
import com.talvito.ellavan.R
import app.artist.rememberEnumPreference
import app.artist.rememberPreference
import app.prefs.ContentFilterViewModel
import app.ui.ActionButtonItem
import app.ui.ActionButtonsRow
import app.ui.HideOnScrollFab
import app.core4.LocalDialogState
import app.ui.OverflowMenuButton
import app.ui.SongListItem
import app.ui.SortHeader
import app.ui.itemDecoration
import app.core4.LocalDatabase
import app.core4.LocalPlayerAwareWindowInsets
import app.core4.LocalPlayerViewModel
import app.settings.ContentCategory as LibraryType
import app.settings.LibraryTypeKey
import app.settings.PodcastSortDescendingKey
import app.settings.PodcastSortType
import app.settings.PodcastSortTypeKey
import yc.ThumbnailCornerRadius

/**
 * Row for a generated playlist. It shows a podcast gradient tile or the default thumbnail, then
 * the title and a second line that always starts with the auto playlist label.
 */
@Composable
fun AutoPlaylistItem(
    title: String,
    subtitle: String?,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    isPodcast: Boolean = false,
) {
    Row(
        modifier = modifier
            .fillMaxWidth()
            .itemDecoration()
            .clickable(onClick = onClick)
            .padding(
                horizontal = 16.dp,
                vertical = 10.dp,
            ),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The podcast tile is drawn here rather than through PlaylistThumbnail, but it uses the
        // same 56 dp size and corner radius, so its rows line up with other thumbnails.
        if (isPodcast) {
            Box(
                modifier = Modifier
                    .size(56.dp)
                    .clip(RoundedCornerShape(ThumbnailCornerRadius))
                    .background(
                        Brush.linearGradient(
                            listOf(
                                MaterialTheme.colorScheme.primary,
                                MaterialTheme.colorScheme.tertiary,
                            ),
                        ),
                    ),
                contentAlignment = Alignment.Center,
            ) {
                Icon(
                    painter = painterResource(R.drawable.podcast),
                    contentDescription = null,
                    modifier = Modifier.size(30.dp),
                    tint = Color.White,
                )
            }
        } else {
            // Passing null makes PlaylistThumbnail show its music icon placeholder instead of
            // loading an image.
            PlaylistThumbnail(null)
        }
        Spacer(Modifier.width(12.dp))
        // weight(1f) gives the text column all the width left after the thumbnail and spacer, so
        // long titles end in an ellipsis instead of pushing the row wider.
        Column(modifier = Modifier.weight(1f)) {
            Text(
                text = title,
                maxLines = 1,
                overflow = TextOverflow.Ellipsis,
                style = MaterialTheme.typography.bodyLarge,
            )
            Text(
                text = buildString {
                    append(stringResource(R.string.auto_playlist))
                    // A null, empty or whitespace-only subtitle leaves the label alone. For
                    // example, a subtitle of "12 songs" gives the label, a bullet and "12 songs",
                    // while "  " gives just the label.
                    if (!subtitle.isNullOrBlank()) {
                        append(" \u2022 ")
                        append(subtitle)
                    }
                },
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                maxLines = 1,
                overflow = TextOverflow.Ellipsis,
                style = MaterialTheme.typography.bodyMedium,
            )
        }
    }
}

/**
 * Song row that handles plain clicks and long clicks separately and can add a trailing overflow
 * button. It shows the download icon but hides the liked and in-library icons.
 */
@Composable
fun TrackCard(
    item: SongItem,
    isActive: Boolean,
    isPlaying: Boolean,
    showOverflow: Boolean,
    onClick: () -> Unit,
    onLongClick: () -> Unit,
    onOverflow: () -> Unit,
    modifier: Modifier,
) {
    SongListItem(
        song = item,
        modifier = modifier
            .fillMaxWidth()
            .itemDecoration()
            .combinedClickable(
                onLongClick = onLongClick,
                onClick = onClick,
            ),
        showLikedIcon = false,
        showInLibraryIcon = false,
        showDownloadIcon = true,
        isActive = isActive,
        isPlaying = isPlaying,
        trailingContent = {
            if (showOverflow) {
                // The button appears only when showOverflow is true; otherwise the trailing slot
                // stays empty and the row offers only its click and long click.
                IconButton(onClick = onOverflow) {
                    Icon(
                        painter = painterResource(R.drawable.more_vert),
                        contentDescription = null,
                    )
                }
            }
        },
    )
}

/**
 * Library screen whose content depends on the selected library type. It returns without drawing
 * anything when no player view model is provided, since every play action here goes through it.
 */
@Composable
fun LibraryTabContent(
    navController: NavController,
    onDeselect: () -> Unit,
    filterViewModel: ContentFilterViewModel = hiltViewModel(),
) {
    val context = LocalContext.current
    val dialogState = LocalDialogState.current
    val database = LocalDatabase.current
    val playerViewModel = LocalPlayerViewModel.current ?: return

    // The row whose id matches mediaMetadata's id is marked active. The single isPlaying flag is
    // passed to every row, and each row combines it with its own active state.
    val mediaMetadata by playerViewModel.mediaMetadata.collectAsState()
    val isPlaying by playerViewModel.isPlaying.collectAsState()
    val downloaded = stringResource(R.string.downloaded_episodes)

    // EPISODES is only the fallback when no value is stored; the filter chips below write this
    // state directly.
    val libraryTypeState = rememberEnumPreference(LibraryTypeKey, LibraryType.EPISODES)
    val sortTypeState = rememberEnumPreference(PodcastSortTypeKey, PodcastSortType.CREATE_DATE)
    val sortType = sortTypeState.value
    val onSortTypeChange: (PodcastSortType) -> Unit = { sortTypeState.value = it }
    // Sort type and direction are only passed to SortHeader in the episodes branch. The episodes
    // list itself is shown in the order filterViewModel emits it.
    val sortDescendingPreference = rememberPreference(PodcastSortDescendingKey, true)
    val sortDescending = sortDescendingPreference.value
    val onSortDescendingChange: (Boolean) -> Unit = { sortDescendingPreference.value = it }

    val songs by filterViewModel.songs.collectAsState()
    val albums by filterViewModel.albums.collectAsState()
    val artists by filterViewModel.artists.collectAsState()
    val episodes by filterViewModel.episodes.collectAsState()
    val podcasts by filterViewModel.podcasts.collectAsState()

    val lifecycleOwner = LocalLifecycleOwner.current
    // The observer asks for a forced refresh each time the lifecycle reaches ON_START. A newly
    // added observer is brought up to the current state, so the refresh also runs once at first
    // composition if the owner has already started. Keying on lifecycleOwner re-registers the
    // observer for a new owner, and onDispose removes it so the old lifecycle stops calling into
    // the view model.
    DisposableEffect(lifecycleOwner) {
        val observer = LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_START) {
                filterViewModel.onForceRefresh()
            }
        }
        lifecycleOwner.lifecycle.addObserver(observer)
        onDispose { lifecycleOwner.lifecycle.removeObserver(observer) }
    }

    // One list state is shared by all three branches and by the shuffle button, so the scroll
    // position carries over when the type changes.
    val lazyListState = rememberLazyListState()
    // Header shown as the first item of every branch, with one chip per LibraryType entry labelled
    // by its raw enum name. Tapping the chip that is already selected calls onDeselect and leaves
    // the stored type unchanged; tapping any other chip stores that type.
    val filterHeader: @Composable () -> Unit = {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 12.dp, vertical = 8.dp),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
        ) {
            LibraryType.entries.forEach { type ->
                FilterChip(
                    selected = libraryTypeState.value == type,
                    onClick = {
                        if (libraryTypeState.value == type) onDeselect() else libraryTypeState.value = type
                    },
                    label = { Text(text = type.name) },
                )
            }
        }
    }

    // The Box lets the shuffle button in the episodes branch sit on top of the list.
    Box(modifier = Modifier.fillMaxSize()) {
        // The selected library type decides which list is shown.
        when (libraryTypeState.value.ordinal) {
            // Any other ordinal throws, so adding a LibraryType entry needs a matching branch
            // here. This branch lists songs, then albums, then artists in one column. Item keys
            // must therefore stay unique across the whole column, including the "header" key.
            0 -> {
                LazyColumn(
                    state = lazyListState,
                    contentPadding = LocalPlayerAwareWindowInsets.current.asPaddingValues(),
                ) {
                    item(key = "header") { filterHeader() }
                    // Tapping a song queues the full songs list with no title, starting at that
                    // song's position. indexOf finds the first equal element, so if the list holds
                    // equal entries, playback starts at the earliest one.
                    items(items = songs, key = { it.id }) { song ->
                        TrackCard(
                            item = song,
                            isActive = song.id == mediaMetadata?.id,
                            isPlaying = isPlaying,
                            showOverflow = true,
                            onClick = {
                                playerViewModel.playQueue(
                                    title = null,
                                    items = songs,
                                    startIndex = songs.indexOf(song),
                                )
                            },
                            onLongClick = { dialogState.showSongMenu(song, navController) },
                            onOverflow = { dialogState.showSongMenu(song, navController) },
                            modifier = Modifier,
                        )
                    }
                    // Albums and artists both use PlaylistRow. They differ only in the route
                    // prefix used for navigation and the item passed to the playlist menu.
                    items(items = albums, key = { it.id }) { album ->
                        PlaylistRow(
                            item = album,
                            onClick = { navController.navigate("album/${album.id}") },
                            onMenuClick = { dialogState.showPlaylistMenu(album, navController) },
                            modifier = Modifier,
                        )
                    }
                    items(items = artists, key = { it.id }) { artist ->
                        PlaylistRow(
                            item = artist,
                            onClick = { navController.navigate("artist/${artist.id}") },
                            onMenuClick = { dialogState.showPlaylistMenu(artist, navController) },
                            modifier = Modifier,
                        )
                    }
                }
            }

            1 -> {
                LazyColumn(
                    state = lazyListState,
                    contentPadding = LocalPlayerAwareWindowInsets.current.asPaddingValues(),
                ) {
                    item(key = "header") { filterHeader() }
                    // Each podcast opens its own route. This branch has no sort header and no
                    // shuffle button.
                    items(items = podcasts, key = { it.id }) { podcast ->
                        PlaylistRow(
                            item = podcast,
                            onClick = { navController.navigate("podcast/${podcast.id}") },
                            onMenuClick = { dialogState.showPlaylistMenu(podcast, navController) },
                            modifier = Modifier,
                        )
                    }
                }
            }

            2 -> {
                LazyColumn(
                    state = lazyListState,
                    contentPadding = LocalPlayerAwareWindowInsets.current.asPaddingValues(),
                ) {
                    item(key = "header") { filterHeader() }
                    // The sort header sits between the chips and the episodes and appears only for
                    // this library type.
                    item(key = "sort") {
                        SortHeader(
                            sortType = sortType,
                            sortDescending = sortDescending,
                            onSortTypeChange = onSortTypeChange,
                            onSortDescendingChange = onSortDescendingChange,
                        )
                    }
                    // Episodes play as a queue titled with the downloaded episodes string. For
                    // example, tapping the third episode starts the queue at index 2.
                    items(items = episodes, key = { it.id }) { episode ->
                        TrackCard(
                            item = episode,
                            isActive = episode.id == mediaMetadata?.id,
                            isPlaying = isPlaying,
                            showOverflow = true,
                            onClick = {
                                playerViewModel.playQueue(
                                    title = downloaded,
                                    items = episodes,
                                    startIndex = episodes.indexOf(episode),
                                )
                            },
                            onLongClick = { dialogState.showSongMenu(episode, navController) },
                            onOverflow = { dialogState.showSongMenu(episode, navController) },
                            modifier = Modifier,
                        )
                    }
                }
                // Shown only when there are episodes. It queues a shuffled copy of the list
                // starting at index 0, so the first track is random and the stored order is
                // untouched. It also receives the shared list state.
                HideOnScrollFab(
                    visible = episodes.isNotEmpty(),
                    lazyListState = lazyListState,
                    icon = R.drawable.shuffle,
                    onClick = {
                        playerViewModel.playQueue(
                            title = downloaded,
                            items = episodes.shuffled(),
                            startIndex = 0,
                        )
                    },
                )
            }

            else -> throw NoWhenBranchMatchedException()
        }
    }
}

/**
 * Row for a playlist-like item: thumbnail, title, optional subtitle and a trailing overflow
 * button. The whole row handles onClick, while the button handles onMenuClick.
 */
@Composable
fun PlaylistRow(
    item: PlaylistItem,
    onClick: () -> Unit,
    onMenuClick: () -> Unit,
    modifier: Modifier,
) {
    Row(
        modifier = modifier
            .itemDecoration()
            .clickable(onClick = onClick)
            .padding(horizontal = 16.dp, vertical = 8.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // A null thumbnailUrl makes the thumbnail fall back to the placeholder icon.
        PlaylistThumbnail(item.thumbnailUrl)
        Spacer(Modifier.width(12.dp))
        Column(modifier = Modifier.weight(1f)) {
            Text(
                text = item.title,
                maxLines = 1,
                overflow = TextOverflow.Ellipsis,
                style = MaterialTheme.typography.bodyLarge,
            )
            // The subtitle line is left out for null or blank values, so such rows show only the
            // title beside the thumbnail.
            if (!item.subtitle.isNullOrBlank()) {
                Text(
                    text = item.subtitle,
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                    maxLines = 1,
                    overflow = TextOverflow.Ellipsis,
                    style = MaterialTheme.typography.bodyMedium,
                )
            }
        }
        OverflowMenuButton(onClick = onMenuClick)
    }
}

/**
 * Emits a spacer, a row with a play and a shuffle button, and another spacer directly into the
 * caller's layout, so how they are arranged depends on that parent.
 */
@Composable
fun PlayShuffleButtons(
    onPlay: () -> Unit,
    onShuffle: () -> Unit,
    onDismiss: () -> Unit,
) {
    Spacer(Modifier.size(12.dp))
    // Each button runs its own action first and then calls onDismiss, so the action has started
    // before dismissal happens.
    ActionButtonsRow(
        buttons = listOf(
            ActionButtonItem(
                icon = {
                    Icon(
                        painter = painterResource(R.drawable.play),
                        contentDescription = null,
                    )
                },
                label = { Text(text = stringResource(R.string.play)) },
                onClick = {
                    onPlay()
                    onDismiss()
                },
            ),
            ActionButtonItem(
                icon = {
                    Icon(
                        painter = painterResource(R.drawable.shuffle),
                        contentDescription = null,
                    )
                },
                label = { Text(text = stringResource(R.string.shuffle)) },
                onClick = {
                    onShuffle()
                    onDismiss()
                },
            ),
        ),
    )
    Spacer(Modifier.size(12.dp))
}

/**
 * Square 56 dp thumbnail with rounded corners. The primary container colour fills the box behind
 * whatever it shows.
 */
@Composable
fun PlaylistThumbnail(thumbnailUrl: String?) {
    Box(
        modifier = Modifier
            .size(56.dp)
            .clip(RoundedCornerShape(ThumbnailCornerRadius))
            .background(MaterialTheme.colorScheme.primaryContainer),
        contentAlignment = Alignment.Center,
    ) {
        // With a URL, Coil loads the image and crops it to fill the square; while it loads, or if
        // loading fails, the container colour shows through. Without a URL, a music icon is
        // centred in the box instead.
        if (thumbnailUrl != null) {
            AsyncImage(
                model = thumbnailUrl,
                contentDescription = null,
                modifier = Modifier
                    .size(56.dp)
                    .clip(RoundedCornerShape(ThumbnailCornerRadius)),
                contentScale = ContentScale.Crop,
            )
        } else {
            Icon(
                painter = painterResource(R.drawable.queue_music),
                contentDescription = null,
                modifier = Modifier.size(28.dp),
                tint = MaterialTheme.colorScheme.onPrimaryContainer,
            )
        }
    }
}

/**
 * Full-width heading row with a semibold large title, padded to match the 16 dp horizontal inset
 * that the list rows use.
 */
@Composable
fun SectionTitle(title: String) {
    Row(
        verticalAlignment = Alignment.CenterVertically,
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp, vertical = 8.dp),
    ) {
        Text(
            text = title,
            fontWeight = FontWeight.SemiBold,
            style = MaterialTheme.typography.titleLarge,
        )
    }
}
