package app.util

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import lg.CoroutineScopeHolder

// Shared coroutine exception handler
val unconfinedDispatcher: CoroutineExceptionHandler = CoroutineExceptionHandler { _, _ -> }

// Launches a coroutine in scope that passes every value of this flow to block.
fun <T : Any> Flow<T>.launchCollect(scope: CoroutineScopeHolder, block: suspend (T) -> Unit) {
    // The coroutine runs until the flow completes or scope is cancelled; nothing here keeps a
    // handle to stop it sooner.
    scope.launch {
        this@launchCollect.collect(block)
    }
}

// Launches a coroutine in scope that passes values of this flow to block, cancelling the previous run on a new value.
fun <T : Any> Flow<T>.launchCollectLatest(scope: CoroutineScopeHolder, block: suspend (T) -> Unit) {
    // collectLatest cancels a block still running when a newer value arrives, so block must
    // tolerate cancellation midway.
    scope.launch {
        this@launchCollectLatest.collectLatest(block)
    }
}
