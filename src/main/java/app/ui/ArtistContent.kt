package app.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.widthIn
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import lowered.Fm

/**
 * The width a page's content takes: at most [maxWidth] where one is set, else the full width. Missing from the code,
 * written from ComposeSwitchLambda kind 11's call `resolveWidth(viewModel.maxCardWidth)`.
 */
fun resolveWidth(maxWidth: Dp?): Modifier =
    if (maxWidth == null) Modifier.fillMaxWidth() else Modifier.fillMaxWidth().widthIn(max = maxWidth)

/**
 * A loaded page's content in the lowered form ComposeSwitchLambda kind 11 calls it (data, items, width, modifier,
 * onClick, composer, changed, default mask): the loaded [data]'s own row, then a row per entry of [items], within
 * [width]; a tap on an entry hands it to [onClick]. Missing from the code, written from that call.
 */
@Suppress("UNUSED_PARAMETER")
fun showArtistContent(
    data: Any?, items: List<*>, width: Modifier, modifier: Modifier?, onClick: ((Any?) -> Unit)?,
    composer: Composer, changed: Int, mask: Int,
) = Fm.run(composer) {
    Column(width.then(modifier ?: Modifier)) {
        MediaInfo.of(data)?.let { MediaListItem(it) }
        items.forEach { entry ->
            MediaInfo.of(entry)?.let { MediaListItem(it, onClick = onClick?.let { click -> { click(entry) } }) }
        }
    }
}
