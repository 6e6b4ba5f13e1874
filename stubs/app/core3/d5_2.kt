// androidx.compose.material3.NavigationDrawerKt (c = ModalNavigationDrawer), under the renamed facade name app.core3.d5_2.
package app.core3

import androidx.compose.material3.DrawerDefaults
import androidx.compose.material3.DrawerState
import androidx.compose.material3.ModalNavigationDrawer
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.foundation.layout.Box
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.graphics.Color

object d5_2 {
    /**
     * c(drawerContent, modifier, drawerState, gesturesEnabled, scrimColor, content, composer, changed): the two
     * contents are lowered composable lambdas; a scrim colour of 0 (what the callers pass) keeps the default scrim.
     */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun c(drawerContent: Any, modifier: Modifier?, drawerState: DrawerState, gesturesEnabled: Boolean, scrimColor: Long,
          content: Any, composer: Composer, changed: Int) = lowered.Fm.run(composer) {
        ModalNavigationDrawer(
            // The closed sheet stays composed off-screen; its texts leave the semantics tree until it opens.
            drawerContent = {
                Box(if (drawerState.isClosed) Modifier.clearAndSetSemantics {} else Modifier) {
                    (drawerContent as (Composer, Int) -> Unit)(currentComposer, 0)
                }
            },
            modifier = modifier ?: Modifier,
            drawerState = drawerState,
            gesturesEnabled = gesturesEnabled,
            scrimColor = if (scrimColor == 0L) DrawerDefaults.scrimColor else Color(scrimColor.toULong()),
            content = { (content as (Composer, Int) -> Unit)(currentComposer, 0) },
        )
    }
}
