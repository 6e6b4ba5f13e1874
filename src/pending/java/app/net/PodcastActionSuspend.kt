/*
 * Runs one of six suspend behaviors picked by the integer kind, using the input and flag fixed at
 * construction. Kind 0 stores the flag in the context's properties; kind 1 clears the current
 * event when flagged and its id is one of two values; kinds 2 and 3 show an error toast chosen by
 * the flag; kind 4 navigates home when flagged; other kinds call the callback when arg is false.
 */
package app.net

import action.ActionContext
import app.artist.SyncUtils
import app.core3.Callback2
import app.innertube.LogEvent
import app.prefs.LibraryScope
import app.prefs.PodcastViewModel
import app.ui2.NavigationAction
import app.util.showResToast
import com.talvito.ellavan.R
import k8.y_2

class PodcastActionSuspend(
    private val kind: Int,
    private val flag: Boolean,
    private val input: Any?,
) {
    // arg is the action context for kind 0 and the boolean state for the last kind; the other kinds ignore it.
    suspend operator fun invoke(arg: Any?) {
        // Each branch casts input or arg to the type its kind expects, so a mismatched kind throws
        // ClassCastException.
        when (kind) {
            0 -> (arg as ActionContext)
                .properties
                .put(Events.flagKey) { flag }

            1 -> {
                val flowField = (input as LibraryScope).currentEvent
                val event = flowField.value as LogEvent?
                val entityId = event?.id
                // A null event gives a null id, which matches neither string, so nothing is
                // cleared.
                val shouldClear = flag &&
                    (
                        entityId == "ellavan_podcast" ||
                            entityId == "ellavan_episode"
                        )
                if (shouldClear) {
                    flowField.h(null)
                }
            }

            2 -> {
                val context = (input as SyncUtils).context
                val resId = if (flag) {
                    R.string.error_episode_remove
                } else {
                    R.string.error_episode_save
                }
                showResToast(resId, context)
            }

            3 -> {
                val context = (input as PodcastViewModel).appContext
                val resId = if (flag) {
                    R.string.error_podcast_unsubscribe
                } else {
                    R.string.error_podcast_subscribe
                }
                showResToast(resId, context)
            }

            4 -> if (flag) {
                val nav = input as y_2
                val action = NavigationAction(nav, 7)
                nav.b("home", action)
            }

            else -> if (!(arg as Boolean)) {
                (input as Callback2).call()
            }
        }
    }
}
