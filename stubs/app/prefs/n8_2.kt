// app.prefs.n8_2 -> androidx.compose.ui.util.MathHelpersKt (E = lerp(start, stop, fraction))
package app.prefs

object n8_2 {
    @JvmStatic fun E(start: Float, stop: Float, fraction: Float): Float = androidx.compose.ui.util.lerp(start, stop, fraction)
}
