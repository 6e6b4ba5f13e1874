package app.core4

import relocation.RequesterList

/**
 * Wraps one bringIntoView(null) call on source as a suspending task.
 */
class SuspendRunner(private val source: RequesterList) {
    suspend fun run() { source.bringIntoView(null) }
}
