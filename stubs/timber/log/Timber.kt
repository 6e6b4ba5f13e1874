// Stand-in for timber.log.Timber (com.jakewharton.timber:timber, not in the lock): the members the app calls, logging to android.util.Log.
package timber.log

import android.util.Log

class Timber private constructor() {
    /** A logger; [tag] is the tag of the next message. */
    open class Tree internal constructor(private val tag: String?) {
        open fun d(message: String?, vararg args: Any?) = log(Log.DEBUG, null, message, args)
        open fun i(message: String?, vararg args: Any?) = log(Log.INFO, null, message, args)
        open fun w(message: String?, vararg args: Any?) = log(Log.WARN, null, message, args)
        open fun e(message: String?, vararg args: Any?) = log(Log.ERROR, null, message, args)
        open fun e(t: Throwable?, message: String?, vararg args: Any?) = log(Log.ERROR, t, message, args)

        private fun log(priority: Int, t: Throwable?, message: String?, args: Array<out Any?>) {
            val text = if (message != null && args.isNotEmpty()) message.format(*args) else message ?: ""
            Log.println(priority, tag ?: "Ellavan", if (t != null) text + "\n" + Log.getStackTraceString(t) else text)
        }
    }

    companion object Forest : Tree(null) {
        @JvmStatic
        fun tag(tag: String): Tree = Tree(tag)
    }
}
