/*
 * Single-argument callback whose caseIndex picks one of four handlers, with source, scope and
 * state cast to what each case needs. Case 0 syncs the view model's current event to the incoming
 * event's id and launches a scroll to the list's first item. Case 1 forwards a selection toggle.
 * Case 2 handles a key event and returns whether it was consumed. Any other case removes a
 * playlist song locally and, when the conditions hold, also launches a remote removal. Only case 3
 * has a typed constructor.
 */
package app.search

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State

import app.common.SearchViewModel
import app.prefs.SuspendBlock
import app.database.migration.AppDatabase
import app.db.PlaylistDetails
import app.db.PlaylistSongItem
import app.db.entities.PlaylistSongMap
import app.innertube.LogEvent
import app.input.AnnotatedText
import app.input.LambdaDispatcher
import app.keys.KeyEventWrapper
import app.keys.KeyEvents
import app.keys.KeyUtils
import app.lazylist.GridSpan
import app.util.FeatureFlags
import app.settings.ChannelItem
import app.settings.updateSelection
import app.artist.RemotePlaylistRemoval
import app.util.FocusRequester
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class MultiActionHandler(
    val caseIndex: Int,
    val source: Any?,
    val scope: Any?,
    val state: Any?,
) : (Any?) -> Any? {
    constructor(
        source: MutableState<PlaylistDetails?>,
        state: MutableState<PlaylistSongItem>,
        scope: CoroutineScope,
    ) : this(3, source, scope, state)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(value: Any?): Any? {
        when (caseIndex) {
            0 -> {
                // A null event yields a null id, which clears currentEvent below when it held an
                // event.
                val incomingId = (value as LogEvent?)?.id
                val currentState =
                    (source as SearchViewModel).currentEvent
                val currentId = currentState.value?.id
                // Writes only when the ids differ, so a repeat of the same id leaves the state
                // untouched; a new LogEvent is built from the id rather than storing the incoming
                // object, and the scroll launch below runs either way.
                if (currentId != incomingId) {
                    currentState.value = incomingId?.let(::LogEvent)
                }
                (scope as CoroutineScope).launch(
                    block = DeferredSetupLambda(state as GridSpan, null, 0) as suspend CoroutineScope.() -> Unit,
                )
                return Unit
            }

            1 -> {
                val enabled = value as Boolean
                val controller = scope as LambdaDispatcher
                val selectedId = state as MutableState<*>
                val channel = source as ChannelItem
                updateSelection(selectedId, channel, controller, enabled)
                return Unit
            }

            2 -> {
                val event = (value as KeyEventWrapper).nativeEvent
                val keyCode = KeyEvents.keyOf(event.keyCode)
                return when {
                    // Submit passes the plain text of scope's annotated text to the source
                    // callback and reports the key as handled.
                    KeyUtils.matches(keyCode, KeyUtils.submit) -> {
                        (source as (Any?) -> Any?).invoke((scope as AnnotatedText).annotated.text)
                        true
                    }

                    // Focus counts as handled only when a FocusRequester is present.
                    KeyUtils.matches(keyCode, KeyUtils.focus) -> {
                        val focusRequester = state as FocusRequester?
                        if (focusRequester != null) {
                            FocusRequester.requestFocus(focusRequester)
                            true
                        } else {
                            false
                        }
                    }

                    // passThrough and unmatched keys both return false, reporting the key as not
                    // handled.
                    KeyUtils.matches(keyCode, KeyUtils.passThrough) -> {
                        false
                    }

                    else -> {
                        false
                    }
                }
            }

            else -> {
                val database = value as AppDatabase
                val removeAction = state as State<*>
                // Remote removal needs the flag on and both browseId and setVideoId present; for
                // example, a playlist without a browseId is only changed locally.
                val syncEnabled = FeatureFlags.isEnabled()
                val details = (source as MutableState<*>).value as PlaylistDetails?
                val browseId = details?.playlist?.browseId
                val videoId = (removeAction.value as PlaylistSongItem).map.videoId
                val setVideoId = (removeAction.value as PlaylistSongItem).map.setVideoId
                val remotePlaylistRemoval =
                    if (syncEnabled && browseId != null && setVideoId != null) {
                        RemotePlaylistRemoval(browseId, videoId, setVideoId)
                    } else {
                        null
                    }
                if (remotePlaylistRemoval != null) {
                    (scope as CoroutineScope).launch(
                        block = SuspendBlock(remotePlaylistRemoval, null, 29) as suspend CoroutineScope.() -> Unit,
                    )
                }
                val songId = (removeAction.value as PlaylistSongItem).map.songId
                // The local update runs right after launch returns, without waiting for the remote
                // job, and sets position Int.MAX_VALUE both through setPosition and in the mapping
                // saved by the dao.
                database.setPosition((removeAction.value as PlaylistSongItem).map.playlistId, Int.MAX_VALUE, songId)
                database.dao.update(PlaylistSongMap.from((removeAction.value as PlaylistSongItem).map, Int.MAX_VALUE))
                return Unit
            }
        }
    }
}
