/*
 * Fetches the list of podcast genres and exposes it as a read-only state that starts empty. init
 * hands loadFeed to ContentColors.launchInLifecycle, and a mutex makes overlapping loads run one
 * at a time. A result is stored only when the content filter accepts the connection check. A
 * failure leaves the list unchanged and is reported with a null tag.
 */
package app.prefs

import android.content.Context
import androidx.lifecycle.ViewModel
import app.genre.ConnectionCheck
import app.genre.MusicRepository
import app.logging.NativeRequestController
import com.talvito.ellavan.utils.ContentFilterState
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

@HiltViewModel
class HomeViewModel5
@Inject
constructor(
    @ApplicationContext private val context: Context,
    private val repository: MusicRepository,
) : ViewModel() {
  private val feedState = MutableStateFlow<List<app.genre.PodcastGenre>>(emptyList())
  val feedFlow: StateFlow<List<app.genre.PodcastGenre>> = feedState.asStateFlow()

  // Held for the whole of loadFeed, so a second call waits for the first to finish.
  private val feedLoader = Mutex()

  init {
    ContentColors.launchInLifecycle(this) { loadFeed() }
  }

  private suspend fun loadFeed() {
    feedLoader.withLock {
      val connectionFailed = ConnectionCheck.check(context)
      val result = runCatching { repository.loadPodcastGenres(connectionFailed) }
      result.getOrNull()?.let { catalog ->
        if (StringResources.matchesFilter(connectionFailed, ContentFilterState.current)) {
          feedState.value = catalog.genres
        }
      }
      // Runs only on failure, after the success branch has been skipped.
      result.exceptionOrNull()?.let { error ->
        NativeRequestController.report(tag = null, throwable = error)
      }
    }
  }
}
