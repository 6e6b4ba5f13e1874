package components

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ProvideTextStyle
import androidx.compose.material3.Surface
import androidx.compose.ui.window.Dialog
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp
import app.db.entities.Album
import app.db.entities.AlbumDetails
import app.ui.ItemThumbnail
import app.ui.MediaInfo
import app.ui.MediaListItem
import com.talvito.ellavan.R

/*
 * The menu and dialog building blocks the item menus (app.actions.MenuDialogs) call under `components.*`:
 * the dialog frames (plain, list, text field, progress, selection, artist picker), the header rows of an album
 * or playlist menu and one menu entry ([MenuAction]).
 */

/** The app's dialog: optional icon and title, a row of buttons, the content. */
@Composable
fun DefaultDialog(
    onDismiss: () -> Unit,
    modifier: Modifier = Modifier,
    icon: (@Composable () -> Unit)? = null,
    title: (@Composable () -> Unit)? = null,
    buttons: (@Composable RowScope.() -> Unit)? = null,
    horizontalAlignment: Alignment.Horizontal = Alignment.CenterHorizontally,
    content: @Composable ColumnScope.() -> Unit,
) {
    Dialog(onDismissRequest = onDismiss) {
        Surface(shape = RoundedCornerShape(28.dp), color = MaterialTheme.colorScheme.surfaceContainerHigh, tonalElevation = 6.dp, modifier = modifier) {
            Column(Modifier.padding(24.dp), horizontalAlignment = horizontalAlignment) {
                if (icon != null) {
                    icon()
                    Spacer(Modifier.height(16.dp))
                }
                if (title != null) {
                    ProvideTextStyle(MaterialTheme.typography.headlineSmall) { title() }
                    Spacer(Modifier.height(16.dp))
                }
                Column(Modifier.weight(1f, fill = false)) { content() }
                if (buttons != null) {
                    Spacer(Modifier.height(16.dp))
                    Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.End) { buttons() }
                }
            }
        }
    }
}

/** A dialog holding a lazy list ([content] adds its items). */
@Composable
fun ListDialog(onDismiss: () -> Unit, modifier: Modifier = Modifier, content: LazyListScope.() -> Unit) {
    DefaultDialog(onDismiss, modifier) {
        LazyColumn(Modifier.fillMaxWidth().heightIn(max = 480.dp), content = content)
    }
}

/** A dialog with one text field; Done hands its text to [onDone] and closes the dialog. */
@Composable
fun TextFieldDialog(
    icon: (@Composable () -> Unit)? = null,
    title: (@Composable () -> Unit)? = null,
    initialTextFieldValue: TextFieldValue = TextFieldValue(),
    singleLine: Boolean = true,
    onDone: (String) -> Unit,
    onDismiss: () -> Unit,
) {
    val field = remember { mutableStateOf(initialTextFieldValue) }
    DefaultDialog(
        onDismiss = onDismiss,
        icon = icon,
        title = title,
        buttons = {
            TextButton(onClick = onDismiss) { Text(stringResource(android.R.string.cancel)) }
            TextButton(
                enabled = field.value.text.isNotBlank(),
                onClick = { onDone(field.value.text); onDismiss() },
            ) { Text(stringResource(android.R.string.ok)) }
        },
    ) {
        OutlinedTextField(
            value = field.value,
            onValueChange = { field.value = it },
            singleLine = singleLine,
            modifier = Modifier.fillMaxWidth(),
        )
    }
}

/** The progress of a running batch ([progressText], e.g. "40%"); it closes itself once the batch ends. */
@Composable
fun DownloadProgressDialog(onDismiss: () -> Unit, progressText: String?, isDownloading: Boolean) {
    DefaultDialog(
        onDismiss = onDismiss,
        buttons = { TextButton(onClick = onDismiss) { Text(stringResource(android.R.string.ok)) } },
    ) {
        if (isDownloading) LinearProgressIndicator(Modifier.fillMaxWidth())
        if (progressText != null) Text(progressText, Modifier.padding(top = 12.dp))
    }
}

/** One artist the artist picker offers: the code's [app.ui.ArtistChoice]. */
typealias ArtistInfo = app.ui.ArtistChoice

/** Picks one of [artists]; the pick closes the dialog. */
@Composable
fun SelectArtistDialog(artists: List<ArtistInfo>, onDismiss: () -> Unit, onSelect: (ArtistInfo) -> Unit) {
    ListDialog(onDismiss) {
        items(artists.size) { i ->
            val artist = artists[i]
            val info = MediaInfo(MediaInfo.Kind.ARTIST, artist.id, artist.name, null, artist.thumbnailUrl, null, emptyList(), null)
            Row(
                Modifier.fillMaxWidth().clickable { onDismiss(); onSelect(artist) }.padding(horizontal = 12.dp, vertical = 8.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                ItemThumbnail(info, Modifier.size(40.dp), CircleShape)
                Spacer(Modifier.width(12.dp))
                Text(artist.name, style = MaterialTheme.typography.bodyLarge)
            }
        }
    }
}

/** Picks the parts of a selection to act on (here: the whole, or the not yet downloaded part). */
@Composable
fun SelectionDialog(onDismiss: () -> Unit, onSelect: (String) -> Unit) {
    ListDialog(onDismiss) {
        items(SELECTIONS.size) { i ->
            Text(
                SELECTIONS[i],
                Modifier.fillMaxWidth().clickable { onSelect(SELECTIONS[i]); onDismiss() }.padding(16.dp),
            )
        }
    }
}

private val SELECTIONS = listOf("all", "not_downloaded")

/** One entry of an item menu: icon, title, optional subtitle, the tap's action. */
class MenuAction(
    val icon: @Composable () -> Unit,
    val title: @Composable () -> Unit,
    val subtitle: (@Composable () -> Unit)? = null,
    val onClick: () -> Unit,
)

/** The header row of an album menu. */
@Composable
fun AlbumListItem(
    album: Album,
    showLikedIcon: Boolean = true,
    badges: @Composable RowScope.() -> Unit = {},
    trailingContent: @Composable RowScope.() -> Unit = {},
) {
    MediaListItem(MediaInfo.of(album) ?: return, badges = rowSlot(badges), trailing = rowSlot(trailingContent))
}

/** The header row of a playlist menu. */
@Composable
fun PlaylistListItem(playlist: AlbumDetails, trailingContent: @Composable RowScope.() -> Unit = {}) {
    MediaListItem(MediaInfo.of(playlist) ?: return, trailing = rowSlot(trailingContent))
}

/**
 * A row slot as MediaListItem's slots run it: a plain composable (Kotlin's arity check counts a composable lambda
 * with a receiver as a two-argument function, so the slot would run without its scope and fail).
 */
private fun rowSlot(content: @Composable RowScope.() -> Unit): @Composable () -> Unit =
    { Row(verticalAlignment = Alignment.CenterVertically) { content() } }

/** Draws [action] as a menu row. */
@Composable
fun MenuActionRow(action: MenuAction) {
    Row(
        Modifier.fillMaxWidth().clickable(onClick = action.onClick).padding(horizontal = 20.dp, vertical = 14.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start,
    ) {
        action.icon()
        Spacer(Modifier.width(20.dp))
        Column(Modifier.weight(1f)) {
            action.title()
            action.subtitle?.invoke()
        }
    }
}
