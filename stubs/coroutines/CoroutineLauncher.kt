// kotlinx.coroutines.BuildersKt (launch) and CoroutineScopeKt (CoroutineScope(), cancel) under a made-up name.
package coroutines

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel

object CoroutineLauncher {
    /** scope.launch(context, start, block); defaults bit 1 = no context, bit 2 = no start. */
    @JvmStatic fun launch(scope: CoroutineScope, context: CoroutineContext?, start: CoroutineStart?, block: Function2<*, *, *>, defaults: Int): Job =
        mi.h0_2.F(scope, context, start, block, defaults)

    /** CoroutineScope(context). */
    @JvmStatic fun scopeOf(context: CoroutineContext): CoroutineScope = CoroutineScope(context)

    /** scope.cancel(cause). */
    @JvmStatic fun cancel(scope: CoroutineScope, cause: java.util.concurrent.CancellationException?) = scope.cancel(cause)
}
