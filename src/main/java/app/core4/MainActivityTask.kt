/*
 * Runs one action chosen by kind: routing a deep-link intent, querying the database, launching a
 * library load, or running input on a scope's dispatcher and blocking until it completes. receiver
 * and input are cast according to kind, so a mismatched pairing throws ClassCastException. Only
 * the fallback branch returns a value; the others end at return Unit.
 */
package app.core4

import androidx.lifecycle.viewModelScope

import app.library2.ItemClickAction
import app.prefs.LibraryLoadTask
import app.prefs.LibraryViewModel
import app.settings.ItemMapper

import com.talvito.ellavan.MainActivity

import kotlin.coroutines.ContinuationInterceptor

import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking

class MainActivityTask(private val kind: Int, private val receiver: Any, private val input: Any) {
    suspend fun run(): Any? { when (kind) {
        0 -> {
            val mainActivity = receiver as MainActivity
            // A stored lastIntent takes priority and is cleared after routing, so it is handled
            // once; the activity's own intent is routed only when it is null.
            mainActivity.lastIntent?.let {
                mainActivity.routeDeepLinkIntent(it, input as k8.y_2)
                mainActivity.lastIntent = null
            } ?: mainActivity.routeDeepLinkIntent(mainActivity.intent, input as k8.y_2)
        }
        1 -> {
            (receiver as MainActivity).database.query(ItemMapper(input as String, 14))
        }
        2 -> {
            val relocationItem = receiver as ItemClickAction
            val homeVM = input as LibraryViewModel
            // LIKE starts LibraryLoadTask with 0 and UPLOADED with 1, both on IO in
            // viewModelScope; any other action launches nothing.
            if (relocationItem == ItemClickAction.LIKE) {
                homeVM.viewModelScope.launch(
                    Dispatchers.IO,
                    block = LibraryLoadTask(
                        homeVM,
                        null,
                        0
                    ),
                )
            }
            if (relocationItem == ItemClickAction.UPLOADED) {
                homeVM.viewModelScope.launch(
                    Dispatchers.IO,
                    block = LibraryLoadTask(
                        homeVM,
                        null,
                        1
                    ),
                )
            }
        }
        else -> {
            // Throws if the scope's context holds no interceptor.
            val interceptor = (receiver as CoroutineScope).coroutineContext[ContinuationInterceptor]!!
            val deferred = CompletableDeferred<Any?>()
            // UNDISPATCHED runs the block on the calling thread until its first suspension, so a
            // result ready by then skips the wait loop.
            GlobalScope.launch(
                interceptor,
                CoroutineStart.UNDISPATCHED,
                v.c_2(deferred, input, null),
            )
            // Block on the interceptor until the result is available, retrying when interrupted
            while (!deferred.isCompleted) {
                // An InterruptedException restarts the loop, which waits again unless the deferred
                // completed meanwhile.
                try {
                    return runBlocking(interceptor) { deferred.await() }
                } catch (e: InterruptedException) {
                    continue
                }
            }
            return deferred.getCompleted()
        }
    }
    return Unit }
}
