package com.talvito.ellavan.playback.queues

import androidx.media3.common.MediaItem
import app.artist.StreamResolver
import app.core4.AppComponent
import app.extensions.toMediaItem
import app.genre.MusicRepository
import app.paging.ArtistEntry
import app.paging.MediaMetadata
import dagger.hilt.internal.GeneratedComponentManager
import kotlinx.coroutines.CoroutineScope

/**
 * A radio station of the Ellavan catalog (missing from the code, written from its calls
 * `playQueue(StationQueue(station.id, connection.scope))`): what the station plays now, from where it is in it, then
 * what it plays next ([MusicRepository.tuneInStation]).
 */
class StationQueue(val stationId: String, val scope: CoroutineScope) : Queue {
    override val preloadItem: MediaMetadata? = null

    override val playSource: String? = "station:$stationId"

    override suspend fun getInitialStatus(): Queue.Status {
        val app = StreamResolver.appContext ?: throw IllegalStateException("no application context for the station")
        val component = (app as GeneratedComponentManager<*>).generatedComponent() as AppComponent
        val response = (component.searchEngineProvider.get() as MusicRepository).tuneInStation(stationId, 0)
            ?: return Queue.Status(null, emptyList(), -1)
        val entries = listOfNotNull(response.now) + response.next
        val items = entries.map {
            MediaMetadata(it.videoId, it.title, listOf(ArtistEntry(it.artistId, it.artist)), it.durationSec ?: -1, it.thumbnail)
                .toMediaItem()
        }
        return Queue.Status(response.station.title, items, 0, response.now?.offsetMs ?: 0L)
    }

    override fun hasNextPage(): Boolean = false

    override suspend fun nextPage(): List<MediaItem> = emptyList()
}
