package app.status

import android.content.Context
import app.errors.ErrorReporter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import java.util.concurrent.ConcurrentHashMap

/**
 * The status (story) feed shown by the status screens: the creators of every source in the
 * status-sources configuration ([StatusCache]), loaded through [fetchService], and each creator's
 * posts. Built once by the singleton component.
 */
class FeedRepository(
    val context: Context,
    val fetchService: StatusFetchService,
) {
    /** The creators of the last refresh, in source order (the story viewer's queue). */
    private val creators = MutableStateFlow<List<StatusCreator>>(emptyList())
    val stateView: StateFlow<List<StatusCreator>> = creators.asStateFlow()

    /** Which source each creator came from (by creator id). */
    val isYoutubeMusic: MutableMap<String, StatusProvider> = ConcurrentHashMap()

    /** The posts loaded so far, by creator id, oldest first. */
    val posts: MutableMap<String, List<StatusPost>> = ConcurrentHashMap()

    /** The posts the user has seen. */
    val seenStore: StatusSeenStore by lazy { StatusSeenStore(context) }

    private val loader = Mutex()

    /**
     * Loads the creators of every configured source (none configured yet: synced first). A source that fails keeps the
     * creators it gave before; a creator listed by two sources is kept once, from the first. Returns the creators;
     * with no configuration, an empty list.
     */
    suspend fun refreshFeed(force: Boolean = false): List<StatusCreator> = loader.withLock {
        if (!force && creators.value.isNotEmpty()) return@withLock creators.value
        val config = StatusCache.current ?: StatusSourcesSync.sync(context) ?: return@withLock creators.value
        val merged = LinkedHashMap<String, StatusCreator>()
        val sourceOf = HashMap<String, StatusProvider>()
        for (provider in config.sources) {
            val loaded = runCatching { withContext(Dispatchers.IO) { fetchService.fetchCreators(provider) } }
                .onFailure { ErrorReporter.report(null, it) }
                .getOrNull()
            // A source that could not be loaded keeps the creators it supplied to the current feed.
            val list = loaded ?: creators.value.filter { isYoutubeMusic[it.id]?.id == provider.id }
            for (creator in list) {
                if (merged.putIfAbsent(creator.id, creator) == null) sourceOf[creator.id] = provider
            }
        }
        isYoutubeMusic.clear()
        isYoutubeMusic.putAll(sourceOf)
        creators.value = merged.values.toList()
        creators.value
    }

    /** The cached posts of [creatorId] (empty when none were loaded). */
    fun getPosts(creatorId: String): List<StatusPost> = posts[creatorId].orEmpty()

    /**
     * Loads the posts of [creatorId] from its source and caches them. A creator the feed does not
     * know (no refresh yet) refreshes the feed first; an unknown creator throws.
     */
    suspend fun fetchPosts(creatorId: String): List<StatusPost> {
        if (isYoutubeMusic[creatorId] == null) refreshFeed()
        val provider = checkNotNull(isYoutubeMusic[creatorId]) { "unknown status creator $creatorId" }
        val loaded = withContext(Dispatchers.IO) { fetchService.fetchPosts(provider, creatorId) }
        posts[creatorId] = loaded
        return loaded
    }
}
