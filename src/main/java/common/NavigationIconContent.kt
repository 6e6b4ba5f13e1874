package common

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.navigation.NavController

/** A top bar's navigation icon as a composable lambda: [app.navigation.NavigationIconContent] of [kind]. */
class NavigationIconContent(private val navController: NavController, private val kind: Int) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        val content: @Composable () -> Unit = { app.navigation.NavigationIconContent(navController, kind)() }
        @Suppress("UNCHECKED_CAST")
        (content as (Composer, Int) -> Unit).invoke(composer, 0)
    }
}
