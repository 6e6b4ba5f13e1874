/*
 * A coroutine body that fetches featured content and publishes it into the ChipFilter view model's
 * UI state. Each album's songs are converted against the view model's database, only SongItem
 * results are kept, and the album is rebuilt with them. A failed fetch leaves the UI state
 * untouched and only reports the exception.
 */
package app.prefs

import app.cast.SongItem
import app.innertube.ContentFilterRepository
import kotlinx.coroutines.CoroutineScope

class AlbumFetchCoroutine(
    private val viewModel: ChipFilter
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        ContentFilterRepository.fetchFeatured().onSuccess { featured ->
            // Albums without any song items are dropped; a missing album list stays null.
            val albums = featured.albums?.let { list ->
                val loaded = mutableListOf<Album>()
                list.forEach { album ->
                    val tracks = io.ktor.network.sockets.p_2.v(
                        album.songs,
                        viewModel.database
                    ).filterIsInstance<SongItem>().takeUnless { it.isEmpty() }?.let { songs ->
                        album.copyWith(songs = songs)
                    }
                    tracks?.let { loaded.add(it) }
                }
                loaded
            }
            // Only albums is replaced; every other field of the fetched result is published
            // unchanged. With three albums where one yields no SongItem, two albums are published.
            viewModel.uiStateFlow.value = featured.copy(albums = albums)
        }.onFailure { reportException(null, it) }
    }
}
