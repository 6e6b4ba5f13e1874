package app.prefs

import app.db.entities.GlanceElement
import com.talvito.ellavan.utils.ContentFilterConfig
import kotlin.coroutines.Continuation
import tasks.ListBuilder

// What SearchFilter's callers call under its name.

/**
 * The combine step of the artist library (LibraryViewModel3.uiState), built as `SearchFilter(4, null, 0)`
 * (the lambda's arity, its continuation and its kind): [SearchFilter.filterArtists] of the library, the
 * content filter and the query.
 */
@Suppress("UNUSED_PARAMETER")
operator fun SearchFilter.invoke(
    arity: Int,
    completion: Continuation<*>?,
    kind: Int,
): suspend (List<GlanceElement>, ContentFilterConfig, String) -> List<GlanceElement> =
    { list, config, query -> filterArtists(list, config, query) }

/** Whether [config] lets videos through: filters off, or videos not blocked. */
fun ListBuilder.allowsVideos(config: ContentFilterConfig): Boolean = !config.filtersEnabled || !config.blockVideos
