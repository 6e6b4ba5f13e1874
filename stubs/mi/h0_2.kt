// kotlinx.coroutines: BuildersKt, CoroutineScopeKt, SupervisorKt, JobKt, DelayKt (the shrinker merged their statics into h0_2).
@file:Suppress("UNCHECKED_CAST")

package mi

import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.job
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext

object h0_2 {
    /** scope.launch(context, start, block); defaults bit 1 = no context, bit 2 = no start. */
    @JvmStatic fun F(scope: CoroutineScope, context: CoroutineContext?, start: CoroutineStart?, block: Function2<*, *, *>, defaults: Int): Job =
        scope.launch(
            if (defaults and 1 != 0 || context == null) EmptyCoroutineContext else context,
            if (defaults and 2 != 0 || start == null) CoroutineStart.DEFAULT else start,
            block as suspend CoroutineScope.() -> Unit,
        )

    /** The same launch for a block typed as a suspend function of the scope (a class implementing `suspend (CoroutineScope) -> Unit`). */
    @JvmStatic @JvmName("launchSuspend")
    fun F(scope: CoroutineScope, context: CoroutineContext?, start: CoroutineStart?, block: suspend (CoroutineScope) -> Unit, defaults: Int): Job =
        scope.launch(
            if (defaults and 1 != 0 || context == null) EmptyCoroutineContext else context,
            if (defaults and 2 != 0 || start == null) CoroutineStart.DEFAULT else start,
        ) { block(this) }

    /** runBlocking(context, block). */
    @JvmStatic fun I(context: CoroutineContext, block: Function2<*, *, *>): Any? =
        runBlocking(context, block as suspend CoroutineScope.() -> Any?)

    /** CoroutineScope(context). */
    @JvmStatic fun c(context: CoroutineContext): CoroutineScope = kotlinx.coroutines.CoroutineScope(context)

    /** SupervisorJob() with no parent. */
    @JvmStatic fun f(): kotlinx.coroutines.CompletableJob = kotlinx.coroutines.SupervisorJob(null)

    /** context.job: the Job of a context. */
    @JvmStatic fun w(context: CoroutineContext): Job = context.job

    /** scope.cancel(cause). */
    @JvmStatic fun l(scope: CoroutineScope, cause: java.util.concurrent.CancellationException?) = scope.cancel(cause)

    /** withContext(context, block), arguments in the call sites' order (block, context). */
    @JvmStatic suspend fun P(block: Function2<*, *, *>, context: CoroutineContext): Any? =
        withContext(context, block as suspend CoroutineScope.() -> Any?)

    /** scope.isActive. */
    @JvmStatic fun A(scope: CoroutineScope): Boolean = scope.isActive

    /** delay(timeMillis). */
    @JvmStatic suspend fun p(timeMillis: Long) = delay(timeMillis)

    /** job.cancel(message, cause), arguments in the call sites' order (message, cause, job). */
    @JvmStatic fun j(message: String, cause: Throwable?, job: Job) = job.cancel(message, cause)

    /** coroutineScope(block). */
    @JvmStatic suspend fun o(block: Function2<*, *, *>): Any? = coroutineScope(block as suspend CoroutineScope.() -> Any?)
}
