// x0.i_2 -> androidx.compose.material3.AppBarKt (b = TopAppBar, with the call sites' lowered shape and defaults mask)
@file:Suppress("UNCHECKED_CAST")
package x0

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarColors
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.material3.TopAppBarScrollBehavior
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import lowered.Fm

@OptIn(ExperimentalMaterial3Api::class)
object i_2 {
    /**
     * TopAppBar(title, modifier, navigationIcon, actions, expandedHeight, windowInsets, colors, scrollBehavior);
     * [mask] bits 1, 2, 3, 4, 5, 6, 7: modifier, navigationIcon, actions, expandedHeight, windowInsets, colors,
     * scrollBehavior left to the defaults.
     */
    @JvmStatic fun b(
        title: Any, modifier: Modifier?, navigationIcon: Any?, actions: Any?, expandedHeight: Float,
        windowInsets: WindowInsets?, colors: TopAppBarColors?, scrollBehavior: TopAppBarScrollBehavior?,
        composer: Composer, changed: Int, mask: Int,
    ) = Fm.get(composer) {
        // The changed flags are never passed on, unlike a compiled TopAppBar call, which reads
        // them to decide whether to skip. A null modifier, navigationIcon, actions, windowInsets
        // or colors takes the default even when its mask bit is clear.
        TopAppBar(
            title = title as @Composable () -> Unit,
            modifier = if (mask and 2 != 0 || modifier == null) Modifier else modifier,
            navigationIcon = if (mask and 4 != 0 || navigationIcon == null) ({}) else navigationIcon as @Composable () -> Unit,
            actions = if (mask and 8 != 0 || actions == null) ({}) else d0.composable<@Composable RowScope.() -> Unit>(actions),
            expandedHeight = if (mask and 16 != 0) TopAppBarDefaults.TopAppBarExpandedHeight else Fm.dp(expandedHeight),
            windowInsets = if (mask and 32 != 0 || windowInsets == null) TopAppBarDefaults.windowInsets else windowInsets,
            colors = if (mask and 64 != 0 || colors == null) TopAppBarDefaults.topAppBarColors() else colors,
            scrollBehavior = if (mask and 128 != 0) null else scrollBehavior,
        )
    }
}
