/*
 * Adds two items to a lazy column each time it is invoked: a fixed header from PlaylistResources,
 * then a LibrarySummaryContent built from the view model, both flags and four states. The
 * constructor takes MutableState values but keeps them only as read-only State, and invoke casts
 * each one to State<Int> when building the summary.
 */
package app.library2

import androidx.compose.runtime.MutableState as d1_2
import androidx.compose.runtime.State as j3

/** Fills the lazy column with a header item followed by the summary content. */
class LazyListContent(
    @JvmField val artistsViewModel: k8.y_2,
    @JvmField val hasMore: Boolean,
    @JvmField val isRefreshing: Boolean,
    titleState: d1_2<*>,
    subtitleState: d1_2<*>,
    artworkState: d1_2<*>,
    progressState: d1_2<*>,
) : Function1<d0.i_2, Unit> {
    @JvmField val titleState: j3<*> = titleState
    @JvmField val subtitleState: j3<*> = subtitleState
    @JvmField val artworkState: j3<*> = artworkState
    @JvmField val progressState: j3<*> = progressState

    override fun invoke(lazyColumn: d0.i_2) {
        d0.i_2s.r(lazyColumn, null, PlaylistResources.headerItem, 3)
        val listItem2 = LibrarySummaryContent(artistsViewModel, hasMore, isRefreshing, titleState as j3<Int>, subtitleState as j3<Int>, artworkState as j3<Int>, progressState as j3<Int>, 0)
        d0.i_2s.r(lazyColumn, null, j1.g_2(listItem2, true, -625339930), 3)
    }
}
