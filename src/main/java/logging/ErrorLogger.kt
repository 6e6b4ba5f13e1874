package logging

import android.util.Log

object ErrorLogger {
    /** Logs a failure that is handled by going on. */
    fun log(message: String?, error: Throwable) {
        Log.w("Ellavan", message ?: error.javaClass.simpleName, error)
    }
}
