/*
 * Shows the saved status downloads as a grid of cards that can be filtered, sorted and
 * multi-selected. DownloadsContent reads the download list from PlaylistHolder and the
 * hide-statuses preference. It then narrows the list by media type and by an optional contact,
 * sorts it, and wraps each entry in a SelectableStatus. ItemChipRow feeds the contact choice back
 * through a callback. DownloadItemCard draws one entry and reports taps and long presses, which
 * either open the item through the holder or drive the selection mode that ends in a bulk delete.
 */
@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)
package app.player

import android.graphics.Bitmap
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.produceState
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.graphics.painter.BitmapPainter
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import app.settings.HideStatusDownloadsKey
import app.media.SelectableStatus
import app.media.VideoThumbnails
import app.prefs.PlaylistHolder
import app.prefs.toImageData
import app.status.StatusDownload
import app.status.StatusFilter
import app.status.StatusSort
import app.status.applyFilter
import app.status.applySort
import app.status.formatStatusDate
import app.status.contactAvatar
import app.status.contactId
import app.status.contactName
import app.status.text
import app.status.timestamp
import app.status.type
import app.theme.AppFontFamily
import app.core4.LocalPlayerAwareWindowInsets
import androidx.compose.material3.TopAppBarScrollBehavior
import app.ui.component.BackTopAppBar
import app.ui.component.ChipsRow
import app.core4.LocalPlayerConnection
import app.ui.component.SelectionToolbar
import app.ui.component.chipItem
import app.artist.rememberPreference
import coil3.compose.AsyncImage
import coil3.request.ImageRequest
import coil3.request.crossfade
import com.talvito.ellavan.R

// Minimum cell width of the adaptive status grid
val GridSpanSize = 112.dp

/**
 * Draws one avatar-and-name column per entry in items, in a horizontally scrolling row. The entry
 * whose contactId equals text is highlighted. A null text highlights nothing, as long as no entry
 * has a null contactId.
 */
@Composable
fun ItemChipRow(
    items: List<StatusDownload>,
    text: String?,
    onUpdateFilter: (String?) -> Unit
) {
    val colors = MaterialTheme.colorScheme
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .horizontalScroll(rememberScrollState())
            .padding(horizontal = 12.dp, vertical = 4.dp),
        horizontalArrangement = Arrangement.spacedBy(12.dp),
        verticalAlignment = Alignment.Top
    ) {
        items.forEach { item ->
            val selected = item.contactId == text
            // Tapping the highlighted contact reports null, which clears the choice. Tapping any
            // other contact reports its contactId, so at most one contact is chosen at a time.
            Column(
                modifier = Modifier
                    .width(64.dp)
                    .chipItem()
                    .clickable { onUpdateFilter(if (selected) null else item.contactId) },
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // The primary-colored ring is added only for the chosen contact. The avatar goes
                // through toImageData before Coil loads it, rather than being passed in directly.
                AsyncImage(
                    model = ImageRequest.Builder(LocalContext.current)
                        .data(toImageData(item.contactAvatar))
                        .crossfade(true)
                        .build(),
                    contentDescription = item.contactName,
                    modifier = Modifier
                        .size(52.dp)
                        .clip(CircleShape)
                        .background(colors.surfaceVariant)
                        .then(if (selected) Modifier.border(2.5.dp, colors.primary, CircleShape) else Modifier),
                    contentScale = ContentScale.Crop
                )
                Spacer(Modifier.height(4.dp))
                // The name is 4dp narrower than its 64dp column and is cut to one ellipsized line,
                // so long names never widen the chip.
                Text(
                    text = item.contactName,
                    modifier = Modifier.width(60.dp),
                    color = if (selected) colors.primary else colors.onSurface,
                    fontWeight = if (selected) FontWeight.Bold else FontWeight.Medium,
                    textAlign = TextAlign.Center,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = MaterialTheme.typography.labelSmall
                )
            }
        }
    }
}

/**
 * Draws one download as a portrait tile with the contact name and formatted date below it. The
 * tile's content depends on item.type. Clicks and long clicks go to the caller's lambdas. The
 * selected flag only changes the look: a border, a dimming scrim and a check badge.
 */
@Composable
fun DownloadItemCard(
    item: StatusDownload,
    selected: Boolean,
    onClick: () -> Unit,
    onLongClick: () -> Unit,
    modifier: Modifier
) {
    val colors = MaterialTheme.colorScheme
    Column(modifier = modifier.combinedClickable(onLongClick = onLongClick, onClick = onClick)) {
        // Width divided by height is 0.5625, a 9:16 portrait shape. A cell 163dp wide gets a tile
        // about 290dp tall. The rounded clip and the optional border share the same 12dp shape.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .aspectRatio(0.5625f)
                .clip(RoundedCornerShape(12.dp))
                .background(colors.surfaceVariant)
                .then(if (selected) Modifier.border(2.dp, colors.primary, RoundedCornerShape(12.dp)) else Modifier),
            contentAlignment = Alignment.Center
        ) {
            // Only the strings "video" and "text" get special drawing. Any other type, including
            // an unexpected one, is treated as an image and loaded from mediaUri.
            when (item.type) {
                "video" -> {
                    val context = LocalContext.current
                    // The starting value comes from VideoThumbnails.cache, so a thumbnail already
                    // in the cache shows on the first frame. VideoThumbnails.load then runs in a
                    // coroutine keyed on mediaUri, and it restarts if the card is reused for
                    // another URI.
                    val thumbnail: Bitmap? = produceState(VideoThumbnails.cache[item.mediaUri], item.mediaUri) {
                        value = VideoThumbnails.load(context, item.mediaUri)
                    }.value
                    // While no bitmap is available, the tile shows only its surfaceVariant
                    // background and the play badge.
                    if (thumbnail != null) {
                        val imageBitmap = thumbnail.asImageBitmap()
                        Image(
                            painter = remember(imageBitmap) { BitmapPainter(imageBitmap) },
                            contentDescription = null,
                            modifier = Modifier.fillMaxSize(),
                            alignment = Alignment.Center,
                            contentScale = ContentScale.Crop
                        )
                    }
                    // Play badge over the video thumbnail
                    Box(
                        modifier = Modifier
                            .align(Alignment.TopStart)
                            .padding(6.dp)
                            .size(24.dp)
                            .clip(CircleShape)
                            .background(colors.scrim.copy(alpha = 0.5f)),
                        contentAlignment = Alignment.Center
                    ) {
                        Icon(
                            painter = painterResource(R.drawable.play),
                            contentDescription = null,
                            modifier = Modifier.size(14.dp),
                            tint = Color.White
                        )
                    }
                }

                "text" -> {
                    // Falls back from the status text to its caption, and then to an empty string.
                    // The result is capped at six ellipsized lines.
                    Text(
                        text = item.text ?: item.caption ?: "",
                        modifier = Modifier.padding(10.dp),
                        color = colors.onSurfaceVariant,
                        fontWeight = FontWeight.SemiBold,
                        textAlign = TextAlign.Center,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 6,
                        style = MaterialTheme.typography.labelMedium
                    )
                }

                else -> {
                    AsyncImage(
                        model = ImageRequest.Builder(LocalContext.current)
                            .data(item.mediaUri)
                            .crossfade(true)
                            .build(),
                        contentDescription = item.contactName,
                        modifier = Modifier.fillMaxSize(),
                        contentScale = ContentScale.Crop
                    )
                }
            }
            // The scrim and the check badge are declared after the content, so they are drawn on
            // top of the thumbnail, image or text. The badge sits at TopEnd, so it does not
            // overlap the play badge at TopStart.
            if (selected) {
                Box(Modifier.matchParentSize().background(colors.scrim.copy(alpha = 0.35f)))
                Box(
                    modifier = Modifier
                        .align(Alignment.TopEnd)
                        .padding(6.dp)
                        .size(24.dp)
                        .clip(CircleShape)
                        .background(colors.primary),
                    contentAlignment = Alignment.Center
                ) {
                    Icon(
                        painter = painterResource(R.drawable.done),
                        contentDescription = null,
                        modifier = Modifier.size(16.dp),
                        tint = colors.onPrimary
                    )
                }
            }
        }
        // The contact name uses the app font family and stays on one line, so every card under a
        // tile has the same two-line caption height.
        Text(
            text = item.contactName,
            modifier = Modifier.padding(top = 4.dp),
            color = colors.onSurface,
            fontWeight = FontWeight.SemiBold,
            fontFamily = AppFontFamily,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = MaterialTheme.typography.labelMedium
        )
        // formatStatusDate turns the item's timestamp into the caption's second line.
        Text(
            text = formatStatusDate(item.timestamp),
            color = colors.onSurfaceVariant,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = MaterialTheme.typography.labelSmall
        )
    }
}

/**
 * Builds the downloads screen as a pipeline: the raw list, then the type filter, then the contact
 * filter, then the sort, then the selectable wrappers. The header shows either the filter, contact
 * and sort controls, or a selection toolbar while selection mode is on.
 */
@Composable
fun DownloadsContent(
    navController: NavController,
    sliderState: TopAppBarScrollBehavior,
    playlist: PlaylistHolder = hiltViewModel()
) {
    // When this preference is true, the contact row and the grid are both hidden, and the empty
    // message shows instead even if downloads exist.
    val hideStatuses by rememberPreference(HideStatusDownloadsKey, defaultValue = false)
    val downloads by playlist.downloads.collectAsState()
    val playerConnection = LocalPlayerConnection.current

    // The filter, the sort order and the chosen contact are held with rememberSaveable, so they
    // survive recreation. Selection mode and the sort menu use plain remember and start fresh.
    var filter by rememberSaveable { mutableStateOf(StatusFilter.ALL) }
    var sort by rememberSaveable { mutableStateOf(StatusSort.RECENT_SAVED) }
    var selectedContact by rememberSaveable { mutableStateOf<String?>(null) }

    // distinctBy keeps the first download seen for each contactId. This gives one avatar per
    // contact, using that download's name and picture.
    val contacts = remember(downloads) { downloads.distinctBy { it.contactId } }

    // Drop a contact selection whose statuses are gone
    if (selectedContact != null && contacts.none { it.contactId == selectedContact }) {
        // Writing this state during composition schedules another pass, in which the contact
        // filter below sees null and shows every contact again.
        selectedContact = null
    }

    // The type filter runs first and the contact filter second. The whole result is recomputed
    // only when the list, the filter or the chosen contact changes.
    val filtered = remember(downloads, filter, selectedContact) {
        val byType = downloads.applyFilter(filter)
        val contactId = selectedContact
        if (contactId != null) byType.filter { it.contactId == contactId } else byType
    }
    // Kept separate from filtering, so changing only the sort order does not rerun the filters.
    val sorted = remember(filtered, sort) { filtered.applySort(sort) }

    var selectionMode by remember { mutableStateOf(false) }
    // Every change to sorted builds new wrappers with isSelected set to false. Any change to the
    // filter, the sort or the list therefore drops the current selection.
    val selectableItems = remember(sorted) {
        sorted.map { status -> SelectableStatus(status).also { it.isSelected = false } }
    }
    // Leaves selection mode once nothing is left to select, so the toolbar never stays on an empty
    // grid.
    if (selectionMode && selectableItems.isEmpty()) {
        selectionMode = false
    }

    // The nested scroll connection lets scrolling the grid collapse or expand the top app bar
    // through sliderState.
    Column(Modifier.fillMaxSize().nestedScroll(sliderState.nestedScrollConnection)) {
        BackTopAppBar(
            title = { Text(stringResource(R.string.status_downloads)) },
            navController = navController,
            scrollBehavior = sliderState
        )
        if (selectionMode) {
            Row(
                modifier = Modifier.fillMaxWidth().padding(horizontal = 4.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The toolbar receives all wrappers plus a predicate for the selected ones. On
                // delete, only the selected downloads are passed to playlist.delete together with
                // the player connection, and then selection mode ends.
                SelectionToolbar(
                    items = selectableItems,
                    selected = { it.isSelected },
                    onExit = { selectionMode = false },
                    onDelete = {
                        playlist.delete(selectableItems.filter { it.isSelected }.map { it.item }, playerConnection)
                        selectionMode = false
                    }
                )
            }
        } else {
            val chips = listOf(
                StatusFilter.ALL to stringResource(R.string.status_chip_all),
                StatusFilter.VIDEO to stringResource(R.string.status_chip_video),
                StatusFilter.IMAGE to stringResource(R.string.status_chip_image),
                StatusFilter.TEXT to stringResource(R.string.status_chip_text)
            )
            ChipsRow(
                chips = chips,
                currentValue = filter,
                onValueUpdate = { filter = it }
            )
            // The contact row appears only when statuses are visible and more than one contact
            // exists. A single contact would make the filter pointless.
            if (!hideStatuses && contacts.size > 1) {
                ItemChipRow(
                    items = contacts,
                    text = selectedContact,
                    onUpdateFilter = { selectedContact = it }
                )
            }

            // Copies the state into a local value so the when below works on one stable value.
            val currentSort = sort
            var sortMenuExpanded by remember { mutableStateOf(false) }
            Row(
                modifier = Modifier.padding(horizontal = 12.dp).padding(vertical = 8.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // This when has no else branch, so StatusSort has exactly these two entries.
                // Adding an entry stops this from compiling until a label is mapped here.
                val sortLabel = when (currentSort) {
                    StatusSort.RECENT_SAVED -> R.string.status_sort_recent_saved
                    StatusSort.RECENT_POSTED -> R.string.status_sort_recent_posted
                }
                Text(
                    text = stringResource(sortLabel),
                    modifier = Modifier
                        .clickable(
                            interactionSource = remember { MutableInteractionSource() },
                            indication = ripple(bounded = false)
                        ) { sortMenuExpanded = true }
                        .padding(horizontal = 4.dp, vertical = 8.dp),
                    color = MaterialTheme.colorScheme.primary,
                    style = MaterialTheme.typography.labelLarge
                )
                DropdownMenu(
                    expanded = sortMenuExpanded,
                    onDismissRequest = { sortMenuExpanded = false },
                    modifier = Modifier.widthIn(min = 172.dp)
                ) {
                    // The dropdown lists every StatusSort entry. Here any entry other than
                    // RECENT_SAVED gets the "recent posted" label. Choosing an entry stores it and
                    // closes the menu.
                    StatusSort.entries.forEach { option ->
                        DropdownMenuItem(
                            text = {
                                Text(
                                    stringResource(
                                        if (option == StatusSort.RECENT_SAVED) R.string.status_sort_recent_saved
                                        else R.string.status_sort_recent_posted
                                    )
                                )
                            },
                            onClick = {
                                sort = option
                                sortMenuExpanded = false
                            }
                        )
                    }
                }
            }
        }

        // Checks filtered, but the grid shows selectableItems. Both come from the same list, and
        // sorting and wrapping keep its size.
        if (filtered.isNotEmpty() && !hideStatuses) {
            // The bottom inset takes the player into account, so the last row can scroll clear of
            // it. The extra 8dp matches the top padding.
            val bottomPadding = LocalPlayerAwareWindowInsets.current.asPaddingValues().calculateBottomPadding()
            // Adaptive cells fit as many columns of at least 112dp as the width allows, with 10dp
            // gaps. On a 360dp window, 336dp remains after 12dp side padding. (336 + 10) / (112 +
            // 10) rounds down to 2 columns, each (336 - 10) / 2 = 163dp wide.
            LazyVerticalGrid(
                columns = GridCells.Adaptive(GridSpanSize),
                modifier = Modifier.fillMaxSize(),
                contentPadding = PaddingValues(12.dp, 8.dp, 12.dp, bottomPadding + 8.dp),
                verticalArrangement = Arrangement.spacedBy(12.dp),
                horizontalArrangement = Arrangement.spacedBy(10.dp)
            ) {
                // A card shows as selected only while selection mode is on. Leftover isSelected
                // flags stay hidden outside that mode.
                items(selectableItems) { selectable ->
                    DownloadItemCard(
                        item = selectable.item,
                        selected = selectionMode && selectable.isSelected,
                        onClick = {
                            if (selectionMode) {
                                // In selection mode a tap toggles the item's flag instead of
                                // opening it.
                                selectable.isSelected = !selectable.isSelected
                            } else {
                                // Outside selection mode a tap opens the download through the
                                // holder. The holder also receives the nav controller and the
                                // player connection.
                                playlist.open(selectable.item, navController, playerConnection)
                            }
                        },
                        onLongClick = {
                            selectionMode = true
                            selectable.isSelected = true
                        },
                        modifier = Modifier
                    )
                }
            }
        } else {
            Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
                Text(
                    text = stringResource(R.string.status_downloads_empty),
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                    style = MaterialTheme.typography.bodyMedium
                )
            }
        }
    }
}
