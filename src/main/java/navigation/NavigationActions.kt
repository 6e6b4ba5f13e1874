package navigation

import androidx.navigation.NavController

/** Navigation callbacks by kind; kind 2: back (the saved-status player's back press and its end). */
class NavigationActions(private val navController: NavController, private val kind: Int) : () -> Unit {
    override fun invoke() {
        when (kind) {
            2 -> navController.popBackStack()
            else -> error("NavigationActions: no kind $kind")
        }
    }
}
