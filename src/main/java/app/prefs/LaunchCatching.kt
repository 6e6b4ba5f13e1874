package app.prefs

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.logging.reportError
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * Runs [block] in the ViewModel's scope; a failure is reported to the error log instead of
 * crashing the scope (cancellation still ends it).
 */
fun ViewModel.launchCatching(block: suspend CoroutineScope.() -> Unit): Job =
    viewModelScope.launch {
        try {
            block()
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            reportError(this@launchCatching::class.java.simpleName, e)
        }
    }
