// t.TrackState -> androidx.compose.animation.core.AnimationSpec<Dp>; TrackState(null, mask): the SpringSpec constructor with its $default mask (the shrinker dropped the float arguments; 7: every argument defaulted)
package t

import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.SpringSpec
import androidx.compose.ui.unit.Dp
import lowered.Fm

typealias TrackState = AnimationSpec<Dp>

/** SpringSpec(visibilityThreshold = ...) with the default damping ratio and stiffness. */
fun TrackState(visibilityThreshold: Dp?, mask: Int): AnimationSpec<Dp> =
    SpringSpec(visibilityThreshold = if (Fm.set(mask, 2)) null else visibilityThreshold)
