/*
 * Chooses one of six loads by kind. Kinds 0, 2 and 4 call store.client for styles, occasions and
 * non-music, while 1, 3 and any other value run HomeFeedCoroutine with 0, 1 or 2 on
 * Dispatchers.IO, each passing the same options flags.
 */
package app.genre

import app.corpus.HomeFeedCoroutine
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class SearchTaskCoroutine(private val store: MusicRepository, private val options: SearchOptions, private val kind: Int) {
    suspend fun run(): Any? {
        return when (kind) {
            0 -> store.client.fetchStyles(options.allowFemale, options.blockVideos)
            1 -> withContext(Dispatchers.IO, HomeFeedCoroutine(0, store.offlineReads, null, options.allowFemale, options.blockVideos))
            2 -> store.client.fetchOccasions(options.allowFemale, options.blockVideos)
            3 -> withContext(Dispatchers.IO, HomeFeedCoroutine(1, store.offlineReads, null, options.allowFemale, options.blockVideos))
            4 -> store.client.fetchNonMusic(options.allowFemale, options.blockVideos)
            else -> withContext(Dispatchers.IO, HomeFeedCoroutine(2, store.offlineReads, null, options.allowFemale, options.blockVideos))
        }
    }
}
