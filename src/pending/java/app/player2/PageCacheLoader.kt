/*
 * Fills pagesState with a list of pages. It checks a shared in-memory cache keyed by cacheKey
 * first, and on a miss runs a WidgetTask on the IO dispatcher. If that load returns null,
 * pagesState keeps its previous value and nothing is cached.
 */
package app.player2

import android.content.Context
import androidx.compose.runtime.MutableState
import app.widget.tasks.WidgetTask
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class PageCacheLoader(
    private val cacheEnabled: Boolean,
    private val cacheKey: String?,
    private val pageUrl: String?,
    private val pagesState: MutableState<Any>,
    private val context: Context,
    private val pageIndex: Int
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        // If the cache is disabled or the key or URL is missing, the list is set to empty rather
        // than left stale.
        if (!cacheEnabled || cacheKey == null || pageUrl == null) {
            pagesState.value = emptyList<Any?>()
            return
        }

        val cache = ContentRepository.pageCache
        val cached = cache[cacheKey] as List<*>?
        if (cached != null) {
            pagesState.value = cached
            return
        }

        // Not cached yet: load on the IO dispatcher and remember the result under this key
        val result = withContext(
            Dispatchers.IO,
            WidgetTask(
                context = context,
                pageUrl = pageUrl,
                cacheKey = cacheKey,
                pageIndex = pageIndex,
                null
            )
        ) as List<*>?
        if (result != null) {
            // Only non-null results are stored, so a load that returned null runs again on the
            // next call.
            ContentRepository.pageCache.put(cacheKey, result)
            pagesState.value = result
        }
    }
}
