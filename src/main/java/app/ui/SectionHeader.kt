package app.ui

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusProperties
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.settings.ViewMode
import com.talvito.ellavan.R
import lowered.Fm

/**
 * A library section's header in its lowered form, as app.ui2.SectionContent4 calls it (kind 0 the kid zone's artists,
 * kind 1 the podcasts' channels); missing from the code, written from those calls: the title, the count in
 * [pluralRes] (mask bit 8: the default, artists) and the list/grid button, which runs [onToggleViewMode], takes
 * [focusRequester] and hands focus down to [itemFocusRequester] (the first item; FocusRequester.Default when the list
 * is empty). Mask bit 7: the plain modifier. The second requester the callers pass has no use here.
 */
@Suppress("UNUSED_PARAMETER")
fun SectionHeader(
    titleRes: Int, count: Int, viewMode: ViewMode, onToggleViewMode: () -> Unit, focusRequester: FocusRequester,
    otherFocusRequester: FocusRequester, itemFocusRequester: FocusRequester, modifier: Modifier?, pluralRes: Int,
    composer: Composer, changed: Int, mask: Int,
) = Fm.run(composer) {
    val plural = if (mask and 256 != 0) R.plurals.n_artist else pluralRes
    Row(((if (mask and 128 != 0) null else modifier) ?: Modifier).fillMaxWidth().padding(horizontal = 16.dp), verticalAlignment = Alignment.CenterVertically) {
        Text(stringResource(titleRes), Modifier.padding(end = 8.dp), style = MaterialTheme.typography.titleLarge)
        Text(pluralStringResource(plural, count, count), Modifier.weight(1f), style = MaterialTheme.typography.titleSmall)
        IconButton(onToggleViewMode, Modifier.focusRequester(focusRequester).focusProperties { down = itemFocusRequester }) {
            Icon(painterResource(if (viewMode == ViewMode.LIST) R.drawable.grid_view else R.drawable.list), null)
        }
    }
}
