/*
 * Fetches the queue's next page and filters it by the hide-explicit preference and blocked episode
 * ids. It then gathers the ids of items already in the player, and continuationItemsToAppend picks
 * the items to append against them. Those items' ids are enqueued on EventUploader.mutex, tagged
 * with the queue's play source when the continuation is a context. The items go to the player too,
 * unless its playbackState() returns 1.
 */
package app.cast

import androidx.compose.foundation.lazy.layout.u0_2
import androidx.glance.appwidget.protobuf.c1_2
import app.artist.getDataStore2
import app.artist.readPreference
import audio.AudioSessionProvider
import com.talvito.ellavan.playback.MusicService
import com.talvito.ellavan.playback.queues.continuationItemsToAppend
import com.talvito.ellavan.playback.queues.filterBlockedEpisodes
import com.talvito.ellavan.playback.queues.filterExplicit
import app.settings.PreferenceKeys
import app.tracking.EventUploader

class QueueContinuationCoroutine(private val service: MusicService) {
    suspend operator fun invoke() {
        val items = filterBlockedEpisodes(
            filterExplicit(
                service.queue.nextPage(),
                readPreference(
                    getDataStore2(service),
                    PreferenceKeys.HIDE_EXPLICIT,
                    false
                )
            ),
            MusicService.blockedEpisodeIds()
        )
        // Ids of everything already in the player, so only new items get appended.
        val indices = c1_2.Y(0, (service.player() as u0_2).i1())
        // LinkedHashSet keeps the player's order and collapses duplicate ids into one entry.
        val set = LinkedHashSet<String>()
        for (index in indices) {
            set.add((service.player() as u0_2).h1(index).id)
        }
        val new = continuationItemsToAppend(set, items)
        // The id list is enqueued before the player check, so it is recorded even when the player
        // is skipped.
        if (service.queue.continuationIsContext) EventUploader.mutex.enqueueWithSource(service.queue.playSource, new.map { it.id }) else EventUploader.mutex.enqueue(new.map { it.id })
        if ((service.player() as AudioSessionProvider).playbackState() != 1) {
            (service.player() as u0_2).u0(new)
        }
    }
}
