package logging

import android.util.Log

/** Development log: the message is built only when the tag's level is loggable. */
object DevLog {
    inline fun i(tag: String, message: () -> String) {
        if (Log.isLoggable(tag, Log.INFO)) Log.i(tag, message())
    }

    inline fun w(tag: String, message: () -> String) {
        if (Log.isLoggable(tag, Log.WARN)) Log.w(tag, message())
    }

    inline fun e(tag: String, message: () -> String) {
        Log.e(tag, message())
    }
}
