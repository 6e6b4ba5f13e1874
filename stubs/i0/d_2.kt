// i0.d_2 -> androidx.compose.foundation.shape.RoundedCornerShape
package i0

typealias d_2 = androidx.compose.foundation.shape.RoundedCornerShape
