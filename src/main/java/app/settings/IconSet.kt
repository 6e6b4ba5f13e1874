package app.settings

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.talvito.ellavan.R
import j1.g_2

/**
 * Composable singletons that the code reads as `IconSet.x` (R8's merged holder, missing; written from the calls the
 * build makes): the storage screen's cache-size picker titles (ThemeOptionsContent ids 0 and 1) and the privacy
 * screen's confirm-sheet button labels (ButtonsDialogContent).
 */
object IconSet {
    private val imageCacheTitle: @Composable () -> Unit = { Text(stringResource(R.string.max_image_cache_size)) }

    /** id 0's picker: the image cache's limit. */
    @JvmField val sizeSelectionTitle: g_2 = g_2(imageCacheTitle, false, -1_310)

    /** id 1's picker: the song cache's limit (ContentLoader kind 25, "max cache size"). */
    @JvmField val extendedSizeSelectionTitle: g_2 = g_2(ContentLoader(25), false, -1_311)

    /** The sheets' button contents (RowScope slots; the compose compiler makes each a composable singleton itself). */
    @JvmField val sheetCancelLabel: @Composable RowScope.() -> Unit = { Text(stringResource(R.string.cancel)) }
    @JvmField val sheetConfirmLabel: @Composable RowScope.() -> Unit = { Text(stringResource(R.string.ok)) }
}
