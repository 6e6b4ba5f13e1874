// n2.s0_2 -> androidx.compose.ui.layout.MeasureScope
package n2

typealias s0_2 = androidx.compose.ui.layout.MeasureScope
