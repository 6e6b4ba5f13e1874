// n2.q0_2 -> androidx.compose.ui.layout.MeasurePolicy
package n2

typealias q0_2 = androidx.compose.ui.layout.MeasurePolicy
