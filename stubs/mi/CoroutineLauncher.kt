// kotlinx.coroutines.BuildersKt (launch) under a made-up name.
@file:Suppress("UNCHECKED_CAST")

package mi

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job

object CoroutineLauncher {
    /** scope.launch(context, start, block); defaults bit 1 = no context, bit 2 = no start. */
    @JvmStatic fun launch(scope: CoroutineScope, context: CoroutineContext?, start: CoroutineStart?, block: Function2<*, *, *>, defaults: Int): Job =
        h0_2.F(scope, context, start, block, defaults)

    /** The same for a block written as a suspend function type (app.prefs.SuspendBlock). */
    @JvmStatic @JvmName("launchSuspend") fun launch(scope: CoroutineScope, context: CoroutineContext?, start: CoroutineStart?, block: suspend CoroutineScope.() -> Unit, defaults: Int): Job =
        h0_2.F(scope, context, start, block as Function2<*, *, *>, defaults)
}
