/*
 * Suspends until the held requester brings its whole node into view.
 */
package app.core4

import androidx.compose.foundation.relocation.BringIntoViewRequester
class SuspendRunner(private val source: BringIntoViewRequester) {
    suspend fun run() { source.bringIntoView(null) }
}
