/*
 * Runs the task picked by kind. Kind 0 fetches podcast documents and reports progress through the
 * callback in first. It turns each document with a nonblank id and name into an EpisodeEntity. Any
 * other kind returns Unit.
 */
package app.artist

import com.talvito.ellavan.utils.ContentPodcastDoc
import com.talvito.ellavan.utils.NetworkUtils
import app.db.entities.EpisodeEntity
import java.time.LocalDateTime

class SuspendTask(val kind: Int, val state: Int, val first: Any?, val second: Any? = null) {
    suspend fun run(): Any? = when (kind) {
        0 -> {
            // Taken once, so every entity from one run shares the same savedDate.
            val timestamp = LocalDateTime.now()
            val docs = NetworkUtils.fetchPodcastDocs() as List<ContentPodcastDoc>
            val total = docs.size
            // Skipped documents are counted too, so the last report is (total, total).
            var done = 0
            docs.mapNotNull { doc ->
                done++
                // Progress is reported as (processed, total) before each document is checked.
                (first as (Int, Int) -> Any?)(done, total)
                val id = doc.contentId.takeIf { it.isNotBlank() } ?: return@mapNotNull null
                val name = doc.name?.takeIf { it.isNotBlank() } ?: return@mapNotNull null
                EpisodeEntity(
                    contentId = id,
                    name = name,
                    channelId = doc.channelId,
                    isExplicit = doc.isExplicit,
                    isSaved = doc.isSaved,
                    isPlayed = doc.isPlayed,
                    duration = doc.duration,
                    savedDate = timestamp,
                )
            }
        }
        else -> Unit
    }
}
