package app.audio

import kotlinx.coroutines.flow.MutableStateFlow

/**
 * The cast receiver's volume (0..1) as last reported. [enabled] is set once the receiver has told
 * its volume, so relative volume steps start from a known level.
 */
class VolumeUpdater(private val initialLevel: Int) {
    @Volatile
    var enabled: Boolean = false

    val level: MutableStateFlow<Double> = MutableStateFlow(initialLevel.toDouble())

    fun update(volume: Double) {
        level.value = volume.coerceIn(0.0, 1.0)
        enabled = true
    }

    fun reset() {
        enabled = false
        level.value = initialLevel.toDouble()
    }
}
