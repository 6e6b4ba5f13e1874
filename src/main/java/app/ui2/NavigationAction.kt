package app.ui2

import android.net.Uri
import androidx.navigation.NavController
import androidx.navigation.NavGraph.Companion.findStartDestination
import kotlin.jvm.internal.FunctionBase

/**
 * A one-argument navigation lambda of several kinds (R8 merged them: its other callers hand other arguments); kind 8
 * is GenreListItem's genre chip, which opens the podcast genre of the id it is given. Kind 3 is a bottom-bar tab's
 * click (ComposeContentLambda kind 13), a no-argument lambda: it closes the search ([onSearch] false) and opens the
 * tab's route as a bottom bar does (single top, back to the start destination, the tabs' states saved and restored).
 */
class NavigationAction(private val navController: NavController, private val kind: Int) : (Any?) -> Unit, () -> Unit,
    FunctionBase<Unit> {
    // Kotlin's casts to a function type ask a FunctionBase its arity (else the first of Function0, Function1... it is).
    override val arity: Int get() = if (kind == 3) 0 else 1

    private var tab: NavItem? = null
    private var onSearch: Function1<*, *>? = null

    constructor(kind: Int, tab: Any?, onSearch: Function1<*, *>, navController: NavController) : this(navController, kind) {
        this.tab = tab as NavItem
        this.onSearch = onSearch
    }

    override fun invoke() {
        when (kind) {
            3 -> {
                @Suppress("UNCHECKED_CAST")
                (onSearch as (Boolean) -> Any?).invoke(false)
                navController.navigate(tab!!.route) {
                    popUpTo(navController.graph.findStartDestination().id) { saveState = true }
                    launchSingleTop = true
                    restoreState = true
                }
            }
            else -> error("NavigationAction: no kind $kind")
        }
    }

    override fun invoke(arg: Any?) {
        when (kind) {
            8 -> navController.navigate("podcast_genre/" + Uri.encode(arg as String))
            else -> error("NavigationAction: no kind $kind")
        }
    }
}
