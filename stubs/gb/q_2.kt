// com.airbnb.lottie.compose.LottieCompositionResult (lottie-compose; its LottieCompositionResultImpl is internal): the result
// of a composition load under R8's class and field names, for the loader loop (app.settings.MultiStepSuspendTask kind 1)
// that completes it.
package gb

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableStateOf
import com.airbnb.lottie.LottieComposition
import com.airbnb.lottie.compose.LottieCompositionResult
import kotlinx.coroutines.CompletableDeferred

class q_2 : LottieCompositionResult {
    /** The composition to come: completed ([Completion.K]) or failed ([Completion.d0]) once. */
    @JvmField val a = Completion()

    /** The loaded composition, null until then. */
    @JvmField val b: MutableState<LottieComposition?> = mutableStateOf(null)

    /** Why the load failed, null unless it did. */
    @JvmField val c: MutableState<Throwable?> = mutableStateOf(null)

    /** isComplete: loaded or failed. */
    @JvmField val d: State<Boolean> = derivedStateOf { b.value != null || c.value != null }

    /** isSuccess: loaded. */
    @JvmField val e: State<Boolean> = derivedStateOf { b.value != null }

    override val value: LottieComposition? get() = b.value
    override val error: Throwable? get() = c.value
    override val isLoading: Boolean get() = !d.value
    override val isComplete: Boolean get() = d.value
    override val isFailure: Boolean get() = c.value != null
    override val isSuccess: Boolean get() = e.value

    override suspend fun await(): LottieComposition = a.deferred.await()

    /** kotlinx's CompletableDeferred under R8's member names (`K` = complete, `d0` = completeExceptionally). */
    class Completion {
        @JvmField val deferred = CompletableDeferred<LottieComposition>()

        fun K(value: LottieComposition): Boolean = deferred.complete(value)

        fun d0(exception: Throwable): Boolean = deferred.completeExceptionally(exception)
    }
}
