package app.prefs

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.artist.getDataStore2
import app.status.DownloadManager
import app.status.DownloadTarget
import app.status.FeedRepository
import app.status.ItemHandler
import app.status.StatusPost
import app.status.StatusCreator
import kotlinx.coroutines.flow.Flow
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

@HiltViewModel
class SearchViewModel3
@Inject
constructor(
    @ApplicationContext context: Context,
    val repository: FeedRepository,
    private val downloadManager: DownloadManager,
) : ViewModel() {
    val queue: StateFlow<List<StatusCreator>> = repository.stateView

    // Eagerly starts collecting at construction, so value reads are current even with no
    // subscribers.
    val downloads: StateFlow<Any?> =
        repository.seenStore.items
            .stateIn(viewModelScope, SharingStarted.Eagerly, mh.t_2.a)
    val downloadProgress: StateFlow<Any?> =
        downloadManager.progressFlow
            .stateIn(viewModelScope, SharingStarted.Eagerly, mh.t_2.a)
    // Null until the data store first emits; filterPosts treats null as no filtering.
    val filterSettings: StateFlow<Any?> =
        WrappedFlow2(context.getDataStore2().data, 14)
            .stateIn(viewModelScope, SharingStarted.Eagerly, null)

    // Only this class can write the flag; others read it through searchActiveFlow.
    private val searchActive: MutableStateFlow<Boolean> = MutableStateFlow(false)
    val searchActiveFlow: StateFlow<Boolean> = searchActive.asStateFlow()

    init {
        viewModelScope.launch(block = SuspendBlock(this, null, 2))
    }

    /**
     * The first load (SuspendBlock kind 2): the feed's creators (kept when already loaded), then the flag
     * that the queue is final, so that an empty queue closes the story viewer instead of waiting.
     */
    internal suspend fun loadQueue() {
        runCatching { repository.refreshFeed() }.onFailure { app.errors.ErrorReporter.report(null, it) }
        searchActive.value = true
    }

    // Drops text or image posts when the filter settings hide them.
    fun filterPosts(posts: List<StatusPost>): List<StatusPost> {
        // A non-null value that is not an ItemHandler throws ClassCastException here.
        val filter = filterSettings.value as ItemHandler? ?: return posts
        return posts.filter { status ->
            if (filter.hideText && status.kind == "text") return@filter false
            if (filter.hideImages && status.kind == "image") return@filter false
            true
        }
    }

    suspend fun searchLocal(query: String): List<StatusPost> {
        val local =
            runCatching {
                repository.getPosts(query)
            }.getOrElse { emptyList() }
        return filterPosts(local)
    }

    suspend fun searchRemote(query: String): List<StatusPost> {
        val remote =
            runCatching {
                repository.fetchPosts(query)
            }.getOrElse { emptyList() }
        return filterPosts(remote)
    }

    suspend fun downloadItem(
        status: StatusPost,
        item: DownloadTarget,
        onProgress: () -> Unit,
        state: (Long) -> Unit,
    ) = downloadManager.download(status, item, onProgress, state)

    /** The posts the user has seen (ids). */
    val seenPostIds: Flow<Set<String>> get() = repository.seenStore.seenPostIds

    /** [filterPosts] as the story viewer applies it to cached posts. */
    fun filterBlockedItems(posts: List<StatusPost>): List<StatusPost> = filterPosts(posts)

    /** The creator's posts from its source, else (offline, failed) the cached ones; filtered. */
    suspend fun loadPosts(creator: StatusCreator): List<StatusPost> =
        searchRemote(creator.id).ifEmpty { searchLocal(creator.id) }

    /** Records [post] as seen. */
    fun markSeen(post: StatusPost) {
        viewModelScope.launch { repository.seenStore.markSeen(post.id) }
    }
}
