/*
 * Handles one press that may become a long-press drag. After a long press it marks the loader
 * active, launches a job in the loader's coroutine scope holding a new DragInteraction.Start,
 * stores that interaction and calls onStart. It then tracks the drag. A true result consumes the
 * matching pointer changes and calls onSuccess. A false result calls onFailure, and so does
 * cancellation, which is then rethrown.
 */
package app.flow2
import v1.a

import app.flow.DismissAction
import app.flow.FeedLoader
import java.util.concurrent.CancellationException
import v1.a

class LoadAction(
    private val loader: FeedLoader,
    private val onSuccess: DismissAction,
    private val onFailure: DismissAction,
    private val block: (Any?, Any?) -> Any?,
) {
    suspend fun run(api: j2.o0_2) {
        try {
            val req = api.awaitPress()
            val lb = api.awaitLongPress(req.a)

            // Without a long press the method returns without touching the loader or calling
            // either callback.
            if (lb == null) {
                return
            }

            loader.state.setValue(true)
            val interaction = androidx.compose.foundation.interaction.DragInteraction.Start()
            mi.h0_2.F(
                loader.coroutineScope,
                null,
                null,
                fk.e_2(interaction, null, 1),
                3
            )
            loader.scope.setValue(interaction)
            loader.onStart(v1.a_2(lb.c))
            if (api.trackDrag(lb.a, t.e1_2(1, block)) as Boolean) {
                // consume every pointer change that went up
                val changes = api.f.G.a as List<j2.w_2>
                for (i in 0 until changes.size) {
                    val change = changes[i]
                    if (j2.v_2.c(change)) {
                        change.a()
                    }
                }
                onSuccess.invoke()
            } else {
                onFailure.invoke()
            }
        } catch (e: CancellationException) {
            onFailure.invoke()
            // Rethrowing lets the cancellation propagate once onFailure has run.
            throw e
        }
    }
}
