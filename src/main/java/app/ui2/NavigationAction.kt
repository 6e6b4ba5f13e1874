package app.ui2

import android.net.Uri
import androidx.navigation.NavController

/**
 * A one-argument navigation lambda of several kinds (R8 merged them: its other callers hand other arguments); kind 8
 * is GenreListItem's genre chip, which opens the podcast genre of the id it is given.
 */
class NavigationAction(private val navController: NavController, private val kind: Int) : (Any?) -> Unit {
    override fun invoke(arg: Any?) {
        when (kind) {
            8 -> navController.navigate("podcast_genre/" + Uri.encode(arg as String))
            else -> error("NavigationAction: no kind $kind")
        }
    }
}
