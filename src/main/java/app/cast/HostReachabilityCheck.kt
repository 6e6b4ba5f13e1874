package app.cast

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.Socket

/**
 * Returns true if any of the addresses accepts a TCP connection on [port].
 * Tries each address in order and returns as soon as one connects successfully.
 * Every attempt gets its own 750 ms connect timeout.
 */
suspend fun isReachable(port: Int, addresses: List<InetAddress>): Boolean {
    // An empty list means no host can connect.
    if (addresses.isEmpty()) return false
    val perAttemptTimeoutMs = 750

    for (address in addresses) {
        // Any connect or close failure, including timeout or refusal, counts as unreachable and
        // moves on to the next address.
        val reachable = runCatching {
            Socket().use { s ->
                s.connect(InetSocketAddress(address, port), perAttemptTimeoutMs)
                true
            }
        }.getOrDefault(false)

        // The worst case is 750 ms times the address count, for example 2.25 s with three
        // addresses.
        if (reachable) return true
    }
    return false
}

suspend fun warmup(scope: CoroutineScope, animators: List<Animatable<Float, AnimationVector1D>>) {
    // The animations start only after this 300 ms pause. Each animator then runs in its own child
    // coroutine of scope, so they animate together.
    delay(300)
    animators.forEach { a -> scope.launch { a.animateTo(1f) } }
}
