package app.prefs

import app.database.migration.AppDatabase
import app.db.entities.Album
import app.db.entities.GlanceElement
import com.obdenix.innertube.YouTube
import java.time.LocalDateTime
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import ui.ArtistRefresh

/**
 * The library view model's background upkeep, picked by [kind], each collecting one of its lists for
 * as long as the view model lives. Kind 0: artists whose details are stale get them again from
 * YouTube Music ([ArtistRefresh]). Kind 1: liked albums that hold no tracks yet (song count 0) get
 * their track count, length and cover from their album page; a failed fetch leaves the row as it was.
 */
class HomeBlock(
    private val viewModel: HomeViewModel4,
    private val database: AppDatabase,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    private val kind: Int,
) : suspend (CoroutineScope) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(scope: CoroutineScope) {
        when (kind) {
            0 -> viewModel.recentItems.collect { artists ->
                ArtistRefresh.refreshStale(database, (artists as List<GlanceElement>).map { it.artist })
            }
            1 -> viewModel.favoriteItems.collect { albums ->
                for (album in (albums as List<Album>).filter { it.album.songCount == 0 }) {
                    YouTube.album(album.id).onSuccess { page ->
                        database.update(
                            album.album.copy(
                                songCount = page.songs.size,
                                duration = page.songs.sumOf { it.duration ?: 0 },
                                thumbnailUrl = page.album.thumbnail ?: album.album.thumbnailUrl,
                                lastUpdateTime = LocalDateTime.now(),
                            ),
                        )
                    }
                }
            }
            else -> throw IllegalArgumentException("HomeBlock kind $kind")
        }
    }
}
