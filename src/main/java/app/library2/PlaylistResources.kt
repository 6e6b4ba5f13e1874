package app.library2

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * The composable singletons of app.library2's lowered screens. [headerItem] is the first item of the library list
 * (LazyListContent): LibraryScreen draws its top bar over the list, so the list starts below the bar's height.
 */
object PlaylistResources {
    @JvmField
    val headerItem: @Composable LazyItemScope.() -> Unit = { Spacer(Modifier.height(64.dp)) }
}
