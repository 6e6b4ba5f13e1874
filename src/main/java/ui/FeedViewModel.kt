package ui

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.artist.getDataStore2
import app.prefs.WrappedFlow2
import app.status.FeedRepository
import app.status.ItemHandler
import app.status.StatusCreator
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn

/**
 * The status creators list (route `statuses`): the creators of every source, the ids of the posts
 * already seen (a creator whose newest visible post is seen sorts as seen) and the feed filter.
 */
@HiltViewModel
class FeedViewModel
@Inject
constructor(
    @ApplicationContext context: Context,
    private val repository: FeedRepository,
) : ViewModel() {
    val creators: StateFlow<List<StatusCreator>> = repository.stateView

    val savedIds: StateFlow<Set<String>> =
        repository.seenStore.seenPostIds.stateIn(viewModelScope, SharingStarted.Eagerly, emptySet())

    /** The feed filter from the settings (as the story viewer reads it); no filtering until read. */
    val itemHandler: StateFlow<ItemHandler> =
        WrappedFlow2(context.getDataStore2().data, 14).map { it as? ItemHandler ?: ItemHandler() }
            .stateIn(viewModelScope, SharingStarted.Eagerly, ItemHandler())

    /** Loads the creators of the configured sources (the list's first composition runs it). */
    suspend fun load() {
        repository.refreshFeed()
    }
}
