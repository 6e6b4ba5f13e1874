// app.core3.p4 -> androidx.compose.material3.NavigationBarKt (a = NavigationBar; the shrinker dropped the $default mask)
package app.core3

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.material3.NavigationBar
import androidx.compose.material3.NavigationBarDefaults
import androidx.compose.material3.contentColorFor
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

/**
 * Builds a NavigationBar where raw 0 means default, so unlike NavigationBar a Color.Transparent
 * content colour or a 0 dp elevation cannot be requested; the changed argument is ignored.
 */
@Suppress("UNCHECKED_CAST")
object p4 {
    /**
     * NavigationBar(modifier, containerColor, contentColor, tonalElevation, windowInsets, content). The caller
     * passes 0L / 0f / null for the parameters it leaves at their defaults (contentColorFor(containerColor),
     * NavigationBarDefaults.Elevation, NavigationBarDefaults.windowInsets).
     */
    @JvmStatic fun a(modifier: Modifier?, containerColor: Long, contentColor: Long, tonalElevation: Float, windowInsets: WindowInsets?,
                     content: Function3<*, *, *, *>, composer: Composer, changed: Int) {
        val body: @Composable () -> Unit = {
            val container = Color(containerColor.toULong())
            NavigationBar(
                modifier = modifier ?: Modifier,
                containerColor = container,
                contentColor = if (contentColor == 0L) contentColorFor(container) else Color(contentColor.toULong()),
                tonalElevation = if (tonalElevation == 0f) NavigationBarDefaults.Elevation else tonalElevation.dp,
                windowInsets = windowInsets ?: NavigationBarDefaults.windowInsets,
                content = d0.composable<@Composable RowScope.() -> Unit>(content),
            )
        }
        (body as (Composer, Int) -> Unit).invoke(composer, 0)
    }
}
