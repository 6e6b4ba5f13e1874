/*
 * Waits 2.5 seconds and prepares the content filter repository. It then waits for a current player
 * connection, or for a time limit to run out, and completes the repository either way.
 */
package app.core4

import app.innertube.ContentFilterRepository
import app.innertube.complete
import app.innertube.prepare
import app.player.PlayerConnection
import app.cast.PlayerViewModel as PlayerConnection
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

class SyncWaitCoroutine : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        delay(2500L)
        ContentFilterRepository.prepare()
        var waited = 0
        // Polls every 500 ms, for at most 12 s, until a connection is present
        while (true) {
            // waited counts only the delays, so if no connection appears the loop sleeps 24 times
            // before completing, about 14.5 seconds after start in all.
            if (PlayerConnection.instance.current == null && waited < 12000) {
                delay(500L)
                waited += 500
            } else {
                // This runs whether a connection appeared or the limit was reached.
                ContentFilterRepository.complete()
                return
            }
        }
    }
}
