// n2.MeasurePolicy -> androidx.compose.ui.layout.MeasurePolicy
package n2

typealias MeasurePolicy = androidx.compose.ui.layout.MeasurePolicy
