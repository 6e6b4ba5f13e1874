/*
 * Adapts many unrelated consumers to one FlowCollector: each instance pairs an untyped target with
 * a label, and emit casts the target and the emitted value according to that label before acting.
 * Targets include a geometry watcher, a cast player, a playback tracker, view models, settings, a
 * channel, a context and a snackbar host. The casts throw ClassCastException when the pairing does
 * not match. Some branches only update state, some suspend the collector, and the paging branches
 * start IO coroutines in the target's viewModelScope.
 */
package app.search

import android.content.Context
import android.os.Build
import android.util.SparseBooleanArray
import android.view.View
import androidx.compose.material3.SnackbarHostState
import androidx.lifecycle.viewModelScope
import app.cast.CastForwardingPlayer
import app.cast.CastSettings
import app.cast.PlaybackTracker
import app.core.ContentRepository
import app.db.entities.AlbumInfo
import app.db.entities.GlanceElement
import app.geometry.GeometryWatcher
import app.prefs.AutoMode
import app.prefs.CastForwardingPlayerOwner
import app.prefs.DatabaseQueryAction
import app.prefs.LoadedState2
import app.prefs.PagingViewModel
import app.prefs.SearchActions
import app.prefs.SearchEvent
import app.prefs.SearchFilterState
import app.prefs.SearchViewModel
import app.prefs.SourcesViewModel
import app.util.showToast
import com.talvito.ellavan.R
import java.time.Duration
import java.time.LocalDateTime
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.SendChannel
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import org.dalratia.sender_sdk.PlaybackState

class PlayerEventHandler(val action: Any?, val label: Int) : FlowCollector<Any?> {

    /**
     * Binds label 10, whose branch ignores the value and runs block on each emission.
     */
    constructor(block: suspend () -> Unit) : this(block, 10)

    // Refreshes entries that have no details yet or were last updated more than ten days ago
    suspend fun processExpiredItems(savedFilters: List<GlanceElement>) {
        // Example: an entity with details that was last updated eleven days ago passes the strict
        // greater-than test, while one updated exactly ten days ago does not; an entity with
        // missing details passes regardless of age.
        val expiredItems = savedFilters.map { it.entity }.filter { it.details == null || Duration.between(it.lastUpdated, LocalDateTime.now()) > Duration.ofDays(10) }
        val action = action as CastForwardingPlayerOwner
        // Items are fetched one at a time in list order, and only a successful result leads to a
        // database query.
        expiredItems.forEach { item ->
            ContentRepository.fetchDetails(item.id).onSuccess { summary ->
                action.database.query(DatabaseQueryAction(item, summary, 0))
            }
        }
    }

    override suspend fun emit(value: Any?) {
        when (label) {
            0 -> {
                // The value is only type-checked; q2.m1_2.a is called whenever the target is
                // non-null.
                value as Boolean
                (action as q2.k2_2?)?.let { (it as q2.m1_2).a() }
                return Unit
            }
            1 -> {
                val b = value as androidx.compose.ui.geometry.Rect
                val action = action as GeometryWatcher
                // Equal rectangles return early, so recompute runs only on a real change, and the
                // new rectangle is stored before recompute is called.
                if (action.geometry == b) return Unit
                action.geometry = b
                action.recompute()
                return Unit
            }
            2 -> {
                val state = value as PlaybackState
                val player = action as CastForwardingPlayer
                // While the session is disconnected, the emission has no effect.
                if (player.castSession.isConnected()) {
                    // Forward the remote state to every registered listener
                    val flags = SparseBooleanArray()
                    for (flag in intArrayOf(5, 7, 4)) {
                        c6.f_2.f(true)
                        flags.append(flag, true)
                    }
                    c6.f_2.f(true)
                    val query = z5.q0_2(z5.m_2(flags))
                    // Iterates a copy, so listeners changed during the callbacks do not disturb
                    // this pass; the same query object goes to every listener.
                    for (listener in player.listeners.toList()) {
                        listener.m(1, player.p())
                        listener.r(player.e())
                        listener.U(player.f0())
                        listener.E(player, query)
                    }
                }
                return Unit
            }
            3 -> {
                val dVal = (value as Number).toDouble()
                val action = action as PlaybackTracker

                // Position moved forward by more than a quarter second
                if (dVal > action.lastPosition + 0.25) {
                    action.lastAdvanceTime = System.currentTimeMillis()
                }

                // Stored on every emission, including backward jumps, so the next comparison uses
                // this value.
                action.lastPosition = dVal
                action.lastUpdateTime = System.currentTimeMillis()

                // Clear both counters once playback has reached ten seconds
                if (dVal >= 10.0) {
                    action.errorCount = 0
                    action.recoveryAttempts = 0
                }
                return Unit
            }
            4 -> {
                val v = value as AutoMode
                (action as CastSettings).autoMode = v
                return Unit
            }
            5 -> {
                value as AlbumInfo?
                return Unit
            }
            6 -> {
                val sources = value as Map<*, *>
                val action = action as SourcesViewModel
                // update reapplies the lambda if the state changed concurrently, so only sources
                // is replaced and the other fields keep their latest values.
                action.uiState.update {
                    it.copy(sources = sources)
                }
                return Unit
            }
            7 -> {
                val savedFilters = value as List<GlanceElement>
                // Collection waits until every expired entry is handled before the next list is
                // delivered.
                return processExpiredItems(savedFilters)
            }
            8 -> {
                val isInit = value as Boolean
                val state = action as SearchFilterState
                state.initialized.value = isInit
                return Unit
            }
            9 -> {
                val event = value as SearchEvent
                val action = action as SearchViewModel
                action.events.h(event)
                return Unit
            }
            10 -> {
                val action = action as suspend () -> Unit
                action()
                return Unit
            }
            11 -> {
                val channel = action as SendChannel<Any?>
                // Null values travel through the channel as a surrogate
                channel.send(value ?: qi.c_2.b)
                return Unit
            }
            12 -> {
                val f = (value as Number).toFloat()
                val action = action as q2.b2_2
                action.a.k(f)
                return Unit
            }
            13 -> {
                val selectedTrackController = action as s0.k
                // Below API level 34 the branch does nothing.
                if (Build.VERSION.SDK_INT >= 34) {
                    s0.b_2.b(selectedTrackController.z(), selectedTrackController.b as View)
                }
                return Unit
            }
            14 -> {
                showToast(R.string.video_playback_error, action as Context)
                return Unit
            }
            15 -> {
                value as Boolean
                val action = action as SearchActions
                // Only a LoadedState2 with a non-null nextOffset can load more; any other state
                // ends the branch.
                val state = action.uiState.value as? LoadedState2
                if (state != null) {
                    val loadMoreOffset = state.nextOffset ?: return Unit
                    // isLoadingMore is set in uiState before the IO coroutine starts, so a second
                    // emission during the load returns here instead of requesting the same offset
                    // twice.
                    if (state.isLoadingMore) return Unit

                    action.uiState.value = state.copy(isLoadingMore = true)
                    action.viewModelScope.launch(Dispatchers.IO) {
                        action.loadMore(loadMoreOffset)
                    }
                }
                return Unit
            }
            16 -> {
                // A null error is ignored, and one without a message shows the fallback text.
                // showSnackbar suspends until the snackbar goes away, so later errors wait.
                val playerError = value as z5.m0_2?
                if (playerError != null) {
                    (action as SnackbarHostState).showSnackbar(
                        playerError.message ?: "Playback error occurred"
                    )
                    return Unit
                }
                return Unit
            }
            else -> {
                value as Boolean
                val viewModel = action as PagingViewModel
                val page = viewModel.pendingPage.value
                // This uses the same guard as label 15 but on the view model's own flag: a null
                // pendingPage or a load in progress ends the branch, and the flag is set before
                // the IO coroutine launches.
                if (page != null && !viewModel.isLoadingPage) {
                    viewModel.isLoadingPage = true
                    viewModel.viewModelScope.launch(Dispatchers.IO) {
                        viewModel.loadPage(page)
                    }
                }
                return Unit
            }
        }
    }
}
