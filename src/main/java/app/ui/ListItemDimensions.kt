package app.ui

import android.content.res.Configuration
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.unit.dp

// The list row measures that the code's "Create playlist" rows read (LibraryDialogContent kinds 10 and 11; missing
// from the code, written from their calls): as MediaListItem lays out the library's rows, 64 dp tall, a 48 dp
// thumbnail 12 dp from the edge and the text 12 dp from the thumbnail.

/** Height of a list row. */
val ListItemHeight = 64.dp

/** Side padding of a list row (with [ListThumbnailPadding], 12 dp to the thumbnail). */
val ListItemHorizontalPadding = 6.dp

/** Padding around a list row's thumbnail slot. */
val ListThumbnailPadding = 6.dp

/** Size of the icon drawn in a list row's thumbnail slot. */
val ListIconSize = 48.dp

/** Whether the app runs on a television (its focused rows are then marked): the UI mode's type. */
@Composable
fun isTvDevice(): Boolean =
    (LocalConfiguration.current.uiMode and Configuration.UI_MODE_TYPE_MASK) == Configuration.UI_MODE_TYPE_TELEVISION
