// Stand-in for com.google.android.gms.tasks.TaskCompletionSource (play-services-tasks is not served here): the producer side of a Task.
package com.google.android.gms.tasks

/** Makes a [Task] and settles it once with [setResult] or [setException]. */
class TaskCompletionSource<TResult> {
    private val lock = Any()
    private var done = false
    private var value: TResult? = null
    private var failure: Exception? = null
    private val listeners = ArrayList<OnCompleteListener<TResult>>()

    val task: Task<TResult> = object : Task<TResult>() {
        override val isSuccessful: Boolean get() = synchronized(lock) { done && failure == null }

        @Suppress("UNCHECKED_CAST")
        override val result: TResult
            get() = synchronized(lock) {
                check(done) { "Task is not yet complete" }
                failure?.let { throw RuntimeExecutionException(it) }
                value as TResult
            }

        override val exception: Exception? get() = synchronized(lock) { failure }

        // Unlike Play services, which posts this listener to the main thread, the stub calls it
        // directly on the current thread.
        override fun addOnCompleteListener(listener: OnCompleteListener<TResult>): Task<TResult> {
            val runNow = synchronized(lock) {
                if (!done) listeners.add(listener)
                done
            }
            if (runNow) listener.onComplete(this)
            return this
        }
    }

    fun setResult(result: TResult) = settle(result, null)

    fun setException(e: Exception) = settle(null, e)

    private fun settle(result: TResult?, e: Exception?) {
        val toRun = synchronized(lock) {
            check(!done) { "Task is already complete" }
            done = true
            value = result
            failure = e
            ArrayList(listeners).also { listeners.clear() }
        }
        toRun.forEach { it.onComplete(task) }
    }
}
