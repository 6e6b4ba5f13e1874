package app.log

import android.util.Log

/** Logs a failure that is handled by going on. */
fun logError(message: String?, error: Throwable) {
    Log.w("Ellavan", message ?: error.javaClass.simpleName, error)
}
