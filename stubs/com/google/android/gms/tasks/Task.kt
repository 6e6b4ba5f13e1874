// Stand-in for com.google.android.gms.tasks.Task (play-services-tasks is not served here): a settled-once result with completion listeners, the members the app calls.
package com.google.android.gms.tasks

/**
 * The result of an asynchronous call. Listeners added after completion run at once, on the caller's
 * thread; listeners added before run on the thread that completes the task.
 */
abstract class Task<TResult> {
    abstract val isSuccessful: Boolean

    /** The value of a successful task; throws the task's failure wrapped as Firebase does. */
    abstract val result: TResult

    /** The failure of an unsuccessful task, null while running or after success. */
    abstract val exception: Exception?

    abstract fun addOnCompleteListener(listener: OnCompleteListener<TResult>): Task<TResult>
}

/** Called once a [Task] completes, successfully or not. */
fun interface OnCompleteListener<TResult> {
    fun onComplete(task: Task<TResult>)
}

/** Thrown by [Task.result] when the task failed. */
class RuntimeExecutionException(cause: Throwable) : RuntimeException(cause)
