package app.logging

import android.util.Log

/** Reports an unexpected failure that the caller recovers from (logged; no crash reporter here). */
fun reportException(message: String?, error: Throwable) {
    Log.e("Ellavan", message ?: error.javaClass.simpleName, error)
}

object AppLogger {
    fun e(message: String?, error: Throwable) {
        Log.e("Ellavan", message ?: error.javaClass.simpleName, error)
    }
}
