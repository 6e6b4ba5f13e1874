package app.ui2

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.settings.ThemeSource
import app.ui.component.ChipsRow
import com.talvito.ellavan.R

/**
 * The home list's sticky header (missing from the code in this shape, written from app.ui2.HomeContent's call
 * `ContentSlot(0, tabs, tabSelector, selectedTab)`): a chip per home tab ([tabs], ThemeSource values), the
 * [selectedTab]'s chip selected; a click hands the tab to [tabSelector].
 */
@Composable
fun ContentSlot(kind: Int, tabs: List<Any?>, tabSelector: (Any) -> Unit, selectedTab: MutableState<ThemeSource>) {
    val chips = tabs.map { tab ->
        tab as ThemeSource
        tab to stringResource(
            when (tab) {
                ThemeSource.MUSIC -> R.string.music
                ThemeSource.RADIO -> R.string.radio
                ThemeSource.VIDEO -> R.string.videos
                ThemeSource.PODCASTS -> R.string.podcasts
            },
        )
    }
    Box(Modifier.fillMaxWidth().background(MaterialTheme.colorScheme.surface).padding(vertical = 4.dp)) {
        ChipsRow(chips, selectedTab.value) { tabSelector(it) }
    }
}
