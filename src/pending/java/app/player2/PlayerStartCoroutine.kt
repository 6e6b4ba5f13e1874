/*
 * Suspend function object that, when launched in a coroutine scope, makes one call to config.b
 * with 0.0f and player.
 */
package app.player2

class PlayerStartCoroutine(
    val config: t.b_2,
    val player: t.b1_2,
    val kind: Int,
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) {
        // Animate back to the resting value
        this.config.b(0.0f, this.player)
    }
}
