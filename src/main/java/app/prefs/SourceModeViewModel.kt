package app.prefs

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.TopAppBarScrollBehavior
import androidx.compose.runtime.Composable
import androidx.navigation.NavController
import app.db.entities.ArtistEntity

/** The statics of the source-mode screen's file that the list sorts read. */
object SourceModeViewModel {
    /** An artist's name: joined over a playlist song's artists, it is that song's artist sort text (KindComparator kind 1). */
    @JvmField
    val nameGetter: (ArtistEntity) -> Any? = { it.name }

    /**
     * The source-mode screen, app.ui2.NavGraphContent kind 11 (missing from the code, written from that call so that
     * the graph's destination body compiles). No route the code names opens that kind and nothing tells what it
     * shows: it draws nothing.
     */
    @OptIn(ExperimentalMaterial3Api::class)
    @JvmStatic
    @Composable
    fun SourceModeScreen(navController: NavController, scrollBehavior: TopAppBarScrollBehavior, viewModel: Any?) {
    }
}
