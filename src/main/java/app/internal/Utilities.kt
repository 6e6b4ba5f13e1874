package app.internal

import android.content.Context
import app.database.migration.AppDatabase
import app.db.entities.SongEntity
import app.genre.ConnectionCheck
import app.genre.MusicRepository
import java.time.LocalDateTime
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import playback.DownloadState

/**
 * The podcast library's episode downloader: it takes the catalog's newest episodes, keeps those of
 * the bookmarked podcast channels and adds the ones the library lacks to it as episodes.
 */
class Utilities(
    private val context: Context,
    private val repository: MusicRepository,
    private val database: AppDatabase,
) {
    private val mutableState = MutableStateFlow(DownloadState.NOT_DOWNLOADED)
    private val mutableProgress = MutableStateFlow(0f)

    /** DOWNLOADING while a run goes, then COMPLETED or FAILED. */
    val downloadState: StateFlow<DownloadState> = mutableState.asStateFlow()

    /** The share of the run's episodes handled so far, 0 to 1. */
    val downloadProgress: StateFlow<Float> = mutableProgress.asStateFlow()

    /** Runs once on [scope] (on the IO dispatcher), so it stops when the scope is cancelled. */
    fun start(scope: CoroutineScope): Job = scope.launch(Dispatchers.IO) {
        mutableState.value = DownloadState.DOWNLOADING
        mutableProgress.value = 0f
        mutableState.value = runCatching {
            val channels = database.podcastChannels().first().map { it.id }.toSet()
            val episodes = repository.loadNewEpisodes(EPISODE_LIMIT, ConnectionCheck.resolve(context))
                .filter { it.author?.id in channels }
            episodes.forEachIndexed { index, episode ->
                if (database.getSongById(episode.id) == null) {
                    database.insert(
                        SongEntity(
                            id = episode.id,
                            title = episode.title,
                            duration = episode.duration ?: -1,
                            thumbnailUrl = episode.thumbnail,
                            albumId = episode.podcast?.id,
                            albumName = episode.podcast?.name,
                            explicit = episode.explicit,
                            inLibrary = LocalDateTime.now(),
                            isEpisode = true,
                        ),
                    )
                }
                mutableProgress.value = (index + 1f) / episodes.size
            }
            mutableProgress.value = 1f
            DownloadState.COMPLETED
        }.getOrDefault(DownloadState.FAILED)
    }

    private companion object {
        const val EPISODE_LIMIT = 50
    }
}
