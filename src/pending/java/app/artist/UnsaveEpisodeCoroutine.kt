/*
 * Sets an episode's local saved time, then, when sync is on, makes the same change remotely and
 * restores the local value if that fails. With skipTimestamp false it stamps the time now and
 * saves remotely. With true it clears the time and removes the episode remotely, taking the
 * setVideoId from the database or, if absent, from the remote for-later list.
 */
package app.artist

import com.talvito.ellavan.sync.PodcastSyncLogic
import app.db.entities.SongEntity
import app.net.PodcastActionSuspend
import app.innertube.ContentFilterRepository
import app.util.FeatureFlags
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.time.LocalDateTime

suspend fun unsaveEpisodeCoroutine(store: SyncUtils, target: SongEntity, skipTimestamp: Boolean) {
    val localRemoveTimestamp = if (skipTimestamp) null else LocalDateTime.now()
    store.updateSavedTime(target, localRemoveTimestamp)

    if (!FeatureFlags.isSyncEnabled()) {
        return
    }

    val result: Result<*> = if (!skipTimestamp) {
        ContentFilterRepository.saveEpisode(target.id)
    } else {
        // A stored setVideoId avoids fetching the remote list.
        val setVideoId = store.database().dao.getSetVideoId(target.id)?.setVideoId
        if (setVideoId != null) {
            ContentFilterRepository.removeEpisode(target.id, setVideoId)
        } else {
            val episodesForLater = ContentFilterRepository.getEpisodesForLater()

            val liveSetVideoId = episodesForLater.getOrNull()
                ?.find { it.id == target.id }?.setVideoId

            when (PodcastSyncLogic.unsaveAction(episodesForLater.isSuccess, liveSetVideoId)) {
                PodcastSyncLogic.UnsaveAction.REMOVE ->
                    ContentFilterRepository.removeEpisode(target.id, liveSetVideoId!!)
                // NOTHING_TO_REMOVE yields success, so the local change is kept.
                PodcastSyncLogic.UnsaveAction.NOTHING_TO_REMOVE -> Result.success(Unit)
                // The lookup's own exception is kept when there is one.
                PodcastSyncLogic.UnsaveAction.FAIL ->
                    Result.failure<Unit>(
                        episodesForLater.exceptionOrNull() ?: Exception("episodesForLater lookup failed")
                    )
            }
        }
    }
    if (result.isSuccess) {
        return
    }

    // The remote change failed, so the local state is restored.
    val removalTimestamp = if (skipTimestamp) LocalDateTime.now() else null
    store.updateSavedTime(target, removalTimestamp)
    withContext(Dispatchers.Main, PodcastActionSuspend(store, skipTimestamp, null, 2))
}
