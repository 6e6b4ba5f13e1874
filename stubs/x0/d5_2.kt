// x0.d5_2 -> androidx.compose.material3.NavigationDrawerKt (b = ModalDrawerSheet, d = NavigationDrawerItem)
package x0

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material3.DrawerDefaults
import androidx.compose.material3.ModalDrawerSheet
import androidx.compose.material3.NavigationDrawerItem
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.ui.unit.dp

@Suppress("UNCHECKED_CAST")
object d5_2 {
    /**
     * ModalDrawerSheet(modifier, drawerShape, drawerContainerColor, drawerContentColor, drawerTonalElevation, windowInsets,
     * content): a null shape or insets takes the default.
     */
    @JvmStatic fun b(modifier: Modifier?, drawerShape: Shape?, containerColor: Long, contentColor: Long, tonalElevation: Float,
                     windowInsets: WindowInsets?, content: Function3<*, *, *, *>, composer: Composer, changed: Int) {
        // The caller's changed flags are ignored here and in d, and the body runs with 0, unlike
        // material3, which reads them to decide whether it may skip.
        val body: @Composable () -> Unit = {
            ModalDrawerSheet(
                modifier = modifier ?: Modifier,
                drawerShape = drawerShape ?: DrawerDefaults.shape,
                drawerContainerColor = Color(containerColor.toULong()),
                drawerContentColor = Color(contentColor.toULong()),
                drawerTonalElevation = tonalElevation.dp,
                windowInsets = windowInsets ?: DrawerDefaults.windowInsets,
                content = d0.composable<@Composable ColumnScope.() -> Unit>(content),
            )
        }
        (body as (Composer, Int) -> Unit).invoke(composer, 0)
    }

    /** NavigationDrawerItem(label, selected, onClick, modifier, icon, badge, shape): a null shape takes the default. */
    @JvmStatic fun d(label: Function2<*, *, *>, selected: Boolean, onClick: Function0<*>, modifier: Modifier?, icon: Function2<*, *, *>?,
                     badge: Function2<*, *, *>?, shape: Shape?, composer: Composer, changed: Int) {
        val body: @Composable () -> Unit = {
            val badgeContent = badge as (@Composable () -> Unit)?
            val iconContent = icon as (@Composable () -> Unit)?
            if (shape == null) {
                NavigationDrawerItem(label as @Composable () -> Unit, selected, { onClick.invoke() }, modifier ?: Modifier,
                    icon = iconContent, badge = badgeContent)
            } else {
                NavigationDrawerItem(label as @Composable () -> Unit, selected, { onClick.invoke() }, modifier ?: Modifier,
                    icon = iconContent, badge = badgeContent, shape = shape)
            }
        }
        (body as (Composer, Int) -> Unit).invoke(composer, 0)
    }
}
