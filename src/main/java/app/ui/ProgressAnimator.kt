/*
 * Drives a shared float Animatable from a suspend call chosen by variant: variant 0 keeps
 * retargeting it and ends only when the calling coroutine is cancelled, while any other variant
 * settles it once.
 */
package app.ui

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlin.random.Random

class ProgressAnimator(
    val animatable: Animatable<Float, AnimationVector1D>,
    val variant: Int
) {

    suspend operator fun invoke(scope: CoroutineScope) {
        when (variant) {
            0 -> {
                // Keeps animating to a random level between 0.1 and 1.0, pausing 50 ms between runs
                while (true) {
                    animatable.animateTo(
                        0.1f + Random.nextFloat() * 0.9f
                    )
                    delay(50L)
                }
            }
            else -> {
                // Suspends until the value reaches 0f, then returns.
                animatable.animateTo(0f)
            }
        }
    }
}
