package app.player2

class PlayerStartCoroutine(
    val config: t.b_2,
    val player: t.b1_2,
    val kind: Int,
) : suspend (mi.e0_2) -> Unit {
    override suspend fun invoke(scope: mi.e0_2) {
        // Animate back to the resting value
        this.config.b(0.0f, this.player)
    }
}
