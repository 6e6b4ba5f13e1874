package app.errors

import android.util.Log

object ErrorReporter {
    /** Reports an unexpected failure that the caller recovers from (logged; no crash reporter here). */
    fun report(message: String?, error: Throwable) {
        Log.e("Ellavan", message ?: error.javaClass.simpleName, error)
    }
}
