package com.talvito.ellavan.playback.queues

import android.content.Context
import androidx.media3.common.MediaItem
import app.artist.StreamResolver
import app.core4.AppComponent
import app.extensions.toMediaItem
import app.genre.ConnectionCheck
import app.genre.MusicRepository
import app.paging.MediaMetadata
import com.talvito.ellavan.playback.MusicService
import dagger.hilt.internal.GeneratedComponentManager

/**
 * A radio from the Ellavan catalog ([MusicRepository.loadRadioFor]): the catalog's tracks after a
 * seed, with the listener's search filters. [kind] names the seed ("song", "artist", "playlist",
 * "genre"); a song seed is asked by its id, any other seed by its id with the kind as the request's
 * params. [context] is what the caller plays the queue from (the service, a context, a scope); the
 * repository comes from the app's Hilt graph.
 */
class EllavanRadioQueue(
    val kind: String,
    val seedId: String,
    val context: Any? = null,
    override val playSource: String? = "radio",
    override val preloadItem: MediaMetadata? = null,
) : Queue {

    @Volatile
    private var continuation: String? = null

    private fun appContext(): Context = (context as? Context)?.applicationContext
        ?: (context as? MusicService)?.applicationContext
        ?: StreamResolver.appContext
        ?: throw IllegalStateException("no application context for the radio")

    private fun repository(app: Context): MusicRepository {
        val component = (app as GeneratedComponentManager<*>).generatedComponent() as AppComponent
        return component.searchEngineProvider.get() as MusicRepository
    }

    override suspend fun getInitialStatus(): Queue.Status {
        val app = appContext()
        val page = repository(app).loadRadioFor(seedId, kind.takeIf { it != "song" }, ConnectionCheck.resolve(app))
        continuation = page.continuation
        val items = ArrayList<MediaItem>()
        preloadItem?.let { items.add(it.toMediaItem()) }
        page.songs.map { it.toQueueMetadata() }
            .filter { it.id != preloadItem?.id }
            .mapTo(items) { it.toMediaItem() }
        return Queue.Status(null, items, 0)
    }

    /** The catalog's radio answers one page here; its continuation is kept but not asked for. */
    override fun hasNextPage(): Boolean = false

    override suspend fun nextPage(): List<MediaItem> = emptyList()

    companion object {
        /** The radio after [song], which plays at once. */
        @JvmStatic
        @JvmOverloads
        fun song(song: MediaMetadata, context: Any?, playSource: String? = "radio"): EllavanRadioQueue =
            EllavanRadioQueue("song", song.id, context, playSource, song)

        /** The radio of the genre [browseId]. */
        @JvmStatic
        fun genre(browseId: String, context: Any?): EllavanRadioQueue =
            EllavanRadioQueue("genre", browseId, context, "genre:$browseId")
    }
}
