package app.ui

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.obdenix.innertube.models.YTItem

/** The entries of a menu (MediaMenus) as a grid of tiles, three a row: the icon over the title; a tap runs the entry. */
@Composable
fun MenuGrid(items: List<ListItem>) {
    Column(Modifier.fillMaxWidth().padding(horizontal = 12.dp, vertical = 4.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
        for (row in items.chunked(3)) {
            Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                for (item in row) {
                    Column(
                        Modifier.weight(1f).clip(RoundedCornerShape(12.dp))
                            .background(MaterialTheme.colorScheme.surfaceContainerHigh)
                            .clickable(enabled = item.enabled) { item.onClick?.invoke() }
                            .padding(vertical = 12.dp, horizontal = 4.dp),
                        horizontalAlignment = Alignment.CenterHorizontally,
                    ) {
                        Box(Modifier.size(24.dp), contentAlignment = Alignment.Center) { Slot(item.icon) }
                        Spacer(Modifier.height(6.dp))
                        Box(contentAlignment = Alignment.Center) {
                            androidx.compose.runtime.CompositionLocalProvider(
                                androidx.compose.material3.LocalTextStyle provides MaterialTheme.typography.labelMedium.copy(textAlign = TextAlign.Center),
                            ) { Slot(item.title) }
                        }
                    }
                }
                repeat(3 - row.size) { Spacer(Modifier.weight(1f)) }
            }
        }
    }
}

/** The title over a menu's entries. */
@Composable
fun MenuSectionTitle(text: String, modifier: Modifier = Modifier) {
    Text(
        text, modifier.padding(horizontal = 16.dp, vertical = 12.dp),
        style = MaterialTheme.typography.titleMedium, maxLines = 1, overflow = TextOverflow.Ellipsis,
    )
}

/** One choice of the video-quality picker: its label and description, marked when [selected]; a tap runs [onClick]. */
@Composable
fun QualityOptionItem(selected: Boolean, label: String, description: String, onClick: () -> Unit) {
    Row(
        Modifier.fillMaxWidth().clip(RoundedCornerShape(12.dp))
            .border(BorderStroke(1.dp, if (selected) MaterialTheme.colorScheme.primary else MaterialTheme.colorScheme.outlineVariant), RoundedCornerShape(12.dp))
            .clickable(onClick = onClick).padding(horizontal = 8.dp, vertical = 6.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        RadioButton(selected = selected, onClick = onClick)
        Column(Modifier.weight(1f)) {
            Text(label, style = MaterialTheme.typography.bodyLarge)
            Text(description, style = MaterialTheme.typography.bodySmall, color = MaterialTheme.colorScheme.onSurfaceVariant)
        }
    }
}

/** [components.SelectionDialog] as the online menus call it: the pick is handed on as a list. */
@Composable
fun SelectPlaylistsDialog(onDismiss: () -> Unit, onSelected: (ArrayList<String>) -> Unit) =
    components.SelectionDialog(onDismiss) { onSelected(arrayListOf(it)) }

/** [MediaListItem] of a catalog item, as the online menus' header calls it: the item, then its badges and trailing content. */
@Composable
internal fun MediaListItem(item: YTItem, trailingContent: @Composable RowScope.() -> Unit, badges: @Composable RowScope.() -> Unit = {}) {
    Row(Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
        MediaListItem(MediaInfo.of(item) ?: return@Row, Modifier.weight(1f))
        badges()
        trailingContent()
    }
}

/** The sheet that holds the song sheet (the menu sheet's state, [app.core4.LocalMenuState]). */
val LocalExpandableState: androidx.compose.runtime.ProvidableCompositionLocal<DialogState> get() = app.core4.LocalMenuState
