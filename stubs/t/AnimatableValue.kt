// t.b_2 -> androidx.compose.animation.core.Animatable: its renamed member d() = value (the callers read it as a Number).
// A second file beside b_2.kt (the typealias) for this extension.
package t

import androidx.compose.animation.core.Animatable

/** d() = the animatable's current value. */
fun Animatable<*, *>.d(): Any? = value
