// j0.e_2 -> androidx.compose.foundation.text.TextAutoSize.StepBased (min, max, step font sizes as packed TextUnits).
// Stand-in holder: the Material3 1.3.2 served here has no autoSize on Text, so x0.l9_2.b takes it and draws at the style's size.
package j0

class e_2(val minFontSize: Long, val maxFontSize: Long, val stepSize: Long)
