/*
 * Renders a label in one of several styles chosen by an integer type: plain text, a circular
 * thumbnail item, vertically scrollable small text, or a confirmation sentence built from a string
 * resource.
 */
package app.ui

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.talvito.ellavan.R

/**
 * 按钮内容区域 (content = )
 */
class ButtonContentLambda(
    val label: String,
    val type: Int
) {
    @Composable
    fun Content() {
        // Types 0, 2 and 3 all render plain text, and any value outside 0 to 4, negatives
        // included, falls through to the confirmation text.
        when (type) {
            0 -> ButtonScopeContent(label)
            1 -> GridItemContent(label)
            2 -> ButtonScopeContent(label)
            3 -> ButtonScopeContent(label)
            4 -> ScrollableTextContent(label)
            else -> DialogContent(label)
        }
    }

    @Composable
    private fun ButtonScopeContent(label: String) {
        Text(text = label)
    }

    @Composable
    private fun GridItemContent(label: String) {
        // Passes the label to ItemThumbnail with a circle shape, all boolean flags false and a
        // last argument of 0.
        ItemThumbnail(label, false, false, CircleShape, Modifier, false, false, 0.0f)
    }

    @Composable
    private fun ScrollableTextContent(label: String) {
        // The vertical scroll lets text taller than the available height scroll instead of being
        // cut off.
        Text(
            text = label,
            modifier = Modifier.verticalScroll(rememberScrollState()),
            color = MaterialTheme.colorScheme.onSurfaceVariant,
            style = MaterialTheme.typography.bodySmall
        )
    }

    @Composable
    private fun DialogContent(label: String) {
        // The label fills the format argument of the remove_download_playlist_confirm string.
        val text = stringResource(
            R.string.remove_download_playlist_confirm,
            label
        )
        Text(
            text = text,
            modifier = Modifier.padding(horizontal = 18.dp),
            style = MaterialTheme.typography.bodyLarge
        )
    }
}
