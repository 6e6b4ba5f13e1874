/*
 * Runs one of three background jobs, chosen by a kind code that the public constructor sets, with
 * its arguments packed into three untyped slots that invoke casts back. Kind 0 reloads a page and
 * either stores it or deletes the saved item. Kind 1 sets a loading flag around a content fetch.
 * Kind 2 fetches a queue, filters it and hands the rest to the activity on the main thread. Errors
 * go to reportError, but cancellation is rethrown.
 */
package app.prefs

import api.RemoteApi
import com.talvito.ellavan.MainActivity
import com.talvito.ellavan.utils.ContentFilterState
import app.database.migration.AppDatabase
import errors.reportError
import filters.FilterResolver
import io.ktor.network.sockets.w
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withContext
import remote.FetchOptions
import remote.readFetchOptions
import java.util.concurrent.CancellationException

/**
 * Three suspend blocks sharing one class; [kind] selects the body:
 *  0 refreshes a stored page through [PageLoader],
 *  1 loads content into the state held by [ContentLoader],
 *  2 fetches, filters and hands a queue to [MainActivity].
 */
class FilterRefreshTask private constructor(
    private val kind: Int,
    private val first: Any?,
    private val second: Any?,
    private val third: Any?,
) : suspend (CoroutineScope) -> Unit {

    /**
     * Puts id, source and activity into first, second and third, and the else branch casts them
     * back in that order.
     */
    constructor(id: String, source: String, activity: MainActivity) : this(2, id, source, activity)

    constructor(loader: ContentLoader) : this(1, null, null, loader)

    /**
     * Puts the database into second and the loader into third; first stays null, and kind 0 never
     * reads it.
     */
    constructor(database: AppDatabase, loader: PageLoader) : this(0, null, database, loader)

    override suspend fun invoke(scope: CoroutineScope) {
        when (kind) {
            0 -> {
                val database = second as AppDatabase
                val loader = third as PageLoader
                val params = loader.params
                val repository = loader.repository
                val isEmpty = loader.isEmpty
                val id = loader.id
                // Reads the stored item once, before the network call, so the later update or
                // delete acts on this snapshot.
                val item = database.item(id).first()
                val options = readFetchOptions(loader.context)
                // onSuccess runs before the failure check, so an exception from the database
                // transaction rethrown by getOrThrow escapes invoke instead of being reported.
                val result = runCatching { repository.loadPage(id, params, options) }
                result.onSuccess { page ->
                    if (page != null) {
                        loader.header.publish(page.header.summary)
                        isEmpty.value = page.items.isEmpty()
                        runCatching {
                            database.transaction { update(item, page) }
                        }.getOrThrow()
                        return@onSuccess
                    }
                    isEmpty.value = true
                    // Retry with default options unless the first request already used them.
                    val retry = !(options.enabled && !options.restricted)
                    var missing: Boolean? = null
                    if (retry) {
                        // If the retry fails, missing stays null and the item is kept; only a
                        // retry that returns null deletes it.
                        missing = runCatching {
                            repository.loadPage(id, params, FetchOptions(true, false, false)) == null
                        }.getOrNull()
                    }
                    if (!retry || missing == true) {
                        database.query { delete(item) }
                    }
                }
                result.exceptionOrNull()?.let { error ->
                    if (error is CancellationException) throw error
                    isEmpty.value = true
                    reportError(null, error)
                }
            }

            1 -> {
                val loader = third as ContentLoader
                val isLoading = loader.isLoading
                isLoading.value = true
                // A failure, or a null result from loadContentWithTotal, leaves content set to
                // null below.
                val result = runCatching {
                    val withTotal = loader.withTotal
                    val context = loader.context
                    val id = loader.id
                    val repository = loader.repository
                    if (withTotal) {
                        val loaded = repository.loadContentWithTotal(id, readFetchOptions(context))
                        if (loaded != null) {
                            // total changes only on the withTotal path with a non-null result;
                            // otherwise it keeps its earlier value.
                            loader.total.value = loaded.total
                            loaded.content
                        } else {
                            null
                        }
                    } else {
                        repository.loadContent(id, readFetchOptions(context))
                    }
                }
                result.exceptionOrNull()?.let { error ->
                    if (error is CancellationException) throw error
                    reportError(null, error)
                }
                // Runs after the error check, so content is replaced even when the fetch failed.
                loader.content.value = result.getOrNull()
                isLoading.value = false
            }

            else -> {
                val id = first as String
                val source = second as String
                RemoteApi.fetchQueue(listOf(id), source).onSuccess { items ->
                    val activity = third as MainActivity
                    // The filters resolved for the current state are reduced to a set of keys,
                    // which w gets along with the fetched items and the database.
                    val keys = FilterResolver.resolve(activity.database, ContentFilterState.current)
                        .map { it.key }
                        .toSet()
                    val filtered = w(items, activity.database, keys)
                    if (filtered.isEmpty()) {
                        // UI calls switch to the main dispatcher; an empty result shows the
                        // empty-queue view instead of starting playback.
                        withContext(Dispatchers.Main) {
                            activity.showEmptyQueue()
                        }
                    } else {
                        withContext(Dispatchers.Main) {
                            activity.playQueue(filtered, source)
                        }
                    }
                }.onFailure { error ->
                    reportError(null, error)
                }
            }
        }
    }
}
