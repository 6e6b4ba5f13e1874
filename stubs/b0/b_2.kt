// androidx.compose.foundation.layout.WindowInsets, under the name b0.b_2 (MainScreenContent's screen insets).
package b0

typealias b_2 = androidx.compose.foundation.layout.WindowInsets
