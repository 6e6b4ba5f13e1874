// b0.a0_2 -> androidx.compose.foundation.layout.ColumnMeasurePolicy (internal), held as the public androidx.compose.ui.layout.MeasurePolicy
package b0

typealias a0_2 = androidx.compose.ui.layout.MeasurePolicy
