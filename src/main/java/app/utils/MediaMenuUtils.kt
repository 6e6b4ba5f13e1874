package app.utils

import app.database.migration.AppDatabase
import com.obdenix.innertube.YouTube
import com.obdenix.innertube.models.SongItem
import com.obdenix.innertube.models.YTItem
import com.obdenix.innertube.pages.PlaylistPage
import com.talvito.ellavan.utils.ContentFilterState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withContext
import java.io.File

/** The playlist page with every song: [YouTube]'s `completed()` (it follows the song list's continuations). */
suspend fun Result<PlaylistPage>.completed(): Result<PlaylistPage> = with(YouTube) { this@completed.completed() }

/**
 * The catalog items the whitelist allows under the content filter in force: a song stays when one of its artists
 * is a whitelisted artist (as the watch links' queues are kept); other items stay.
 */
suspend fun List<YTItem>.filterContent(database: AppDatabase): List<YTItem> {
    val filter = ContentFilterState.current
    val allowed = withContext(Dispatchers.IO) { database.filterItems().first() }
        .filter { !filter.filtersEnabled || filter.allowFemaleSingers || !it.isFemale }
        .mapTo(HashSet()) { it.artistId }
    return filter { item -> item !is SongItem || item.artists.any { it.id in allowed } }
}

/** The image model of a thumbnail: a file on this device by its path, else the address as it is. */
fun thumbnailModel(path: String?): Any? = if (path != null && path.startsWith("/")) File(path) else path
