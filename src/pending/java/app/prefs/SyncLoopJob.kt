/*
 * Runs one suspend job against a HomeViewModel2 owner, chosen by the caseIndex fixed at
 * construction. Each invoke runs that job and returns its result, or Unit when the job has none.
 * The jobs use the owner's syncUtils, database, settingsFlow and uiState, and call its sync and
 * loadHome methods.
 */
package app.prefs

import app.util.ErrorReporter
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.update
import kotlin.coroutines.cancellation.CancellationException

// Cases:
//   0 — runs every sync step of syncUtils in order
//   1 — collects settingsFlow into the UI state
//   2 — returns up to 20 recent items that are not hidden
//   3 — syncs artists
//   4 — syncs albums
//   5 — syncs playlists
//   6 — reloads home while isRefreshing is set in the UI state
internal class SyncLoopJob(private val caseIndex: Int, private val owner: HomeViewModel2) {
    suspend operator fun invoke(): Any? {
        return when (caseIndex) {
            // The steps run one after another, so an exception in one skips the rest and reaches
            // the caller.
            0 -> {
                val syncUtils = owner.syncUtils
                syncUtils.syncArtists()
                syncUtils.syncAlbums()
                syncUtils.syncPlaylists()
                syncUtils.syncTracks()
                syncUtils.syncLikedTracks()
                syncUtils.syncHistory()
                syncUtils.syncSubscriptions()
                Unit
            }

            1 -> {
                // This case suspends until settingsFlow completes or the coroutine is cancelled. A
                // false value clears the lists, and true leaves them as they are.
                owner.settingsFlow.collect { enabled ->
                    if (!enabled) {
                        owner.uiState.update { state ->
                            state.copy(
                                artists = emptyList(),
                                albums = emptyList(),
                                discoverItems = emptyList(),
                                recentItems = emptyList(),
                                fromArtists = emptyList(),
                                moreArtists = emptyList(),
                                sections = emptyList(),
                                movies = emptyList(),
                                movieSheet = emptyList(),
                            )
                        }
                    }
                }
                Unit
            }

            2 -> {
                val items = owner.database.dataSource
                    .getFlowWithTimestamp(System.currentTimeMillis())
                    .first()
                    .filter { !it.entity.isHidden }
                // Hidden rows are removed before sorting and before the cap, so up to 20 visible
                // items return.
                sortByDate(items).take(20)
            }

            3 -> owner.syncArtists()

            4 -> owner.syncAlbums()

            5 -> owner.syncPlaylists()

            else -> {
                // The flag is reset in finally, so it goes back to false after success, failure or
                // cancellation.
                owner.uiState.update { it.copy(isRefreshing = true) }
                try {
                    owner.loadHome(true)
                } catch (e: CancellationException) {
                    // Cancellation is rethrown so the coroutine stops. Other exceptions are
                    // reported and swallowed.
                    throw e
                } catch (e: Exception) {
                    ErrorReporter.report(null, e)
                } finally {
                    owner.uiState.update { it.copy(isRefreshing = false) }
                }
                Unit
            }
        }
    }
}
