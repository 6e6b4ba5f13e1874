/*
 * Renders one podcast genre section as a chip row. Each genre summary becomes an (id, name) pair,
 * and the row is told whether this section sits at index 0. Two handlers are cached in the
 * composer's remembered slots and read in a fixed order. The genre-click NavigationAction is
 * rebuilt only when a different navigation controller instance arrives. The selection handler is
 * stored once because it takes no input from this item.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)
package app.ui2

import androidx.compose.runtime.p_2
import androidx.compose.runtime.u_2
import app.genre.PodcastGenreSection
import app.ui.GenreChips
import com.talvito.ellavan.search.EllavanPodcastGenreSummary
import k8.y_2
import kotlin.reflect.KFunction1

class GenreListItem(
    @JvmField val section: PodcastGenreSection,
    @JvmField val index: Int,
    @JvmField val navController: y_2,
) : Function3<Any?, u_2, Int, Unit> {

    override fun invoke(scope: Any?, composer: u_2, changed: Int) {
        if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
            val title = section.title
            // The mapping keeps the section's genre order. An empty genre list gives an empty list
            // of pairs.
            val genres = section.genres.map { summary: EllavanPodcastGenreSummary -> Pair(summary.id, summary.name) }
            // Only the section at index 0 is flagged as first. Every later index passes false.
            val isFirst = index == 0
            val controller = navController
            val controllerChanged = composer.changedInstance(controller)
            var onGenreClick = composer.rememberedValue()
            val empty = p_2.a
            // changedInstance compares by identity. A new controller object rebuilds the click
            // handler even if it behaves the same, so clicks never navigate through a replaced
            // controller.
            if (controllerChanged || onGenreClick === empty) {
                onGenreClick = NavigationAction(controller, 8)
                composer.updateRememberedValue(onGenreClick)
            }
            var onSelect = composer.rememberedValue()
            // There is no change check here. The same GenreSelectionHandler is written the first
            // time the slot holds p_2.a and reused afterwards.
            if (onSelect === empty) {
                onSelect = GenreSelectionHandler
                composer.updateRememberedValue(onSelect)
            }
            GenreChips.chipRow(
                genres,
                onGenreClick as (String) -> Unit,
                null,
                title,
                onSelect as KFunction1<String, Unit>,
                isFirst,
                composer,
                24576,
                4,
            )
        } else {
            composer.skipToGroupEnd()
        }
    }
}
