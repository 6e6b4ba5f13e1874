// b0.a2_2 -> androidx.compose.foundation.layout.RowMeasurePolicy (internal), held as the public androidx.compose.ui.layout.MeasurePolicy
package b0

typealias a2_2 = androidx.compose.ui.layout.MeasurePolicy
