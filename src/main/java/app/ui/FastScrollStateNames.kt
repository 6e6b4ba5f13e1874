package app.ui

import androidx.compose.ui.unit.Dp

/*
 * FastScrollState's readers under the names its Kotlin callers use (AnimationLambda): the built class holds them as
 * getFraction/getMaxOffset/getCurrentOffset, the two offsets as raw Dp values.
 */

/** How far the track is from the middle anchor to the upper bound, 0..1 (FastScrollDerivedValue selector 3). */
fun FastScrollState.fraction(): Float = getFraction()

/** The track's upper bound. */
fun FastScrollState.maxOffset(): Dp = Dp(getMaxOffset())

/** The track's current offset. */
fun FastScrollState.currentOffset(): Dp = Dp(getCurrentOffset())
