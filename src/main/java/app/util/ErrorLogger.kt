package app.util

import android.util.Log

/** Logs a failure a caller handles by going on (under [tag], with its stack). */
object ErrorLogger {
    @JvmStatic
    fun report(tag: String, error: Throwable) {
        Log.w(tag, error.message ?: error.javaClass.simpleName, error)
    }
}
