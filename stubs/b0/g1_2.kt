// b0.g1_2 -> androidx.compose.foundation.layout.IntrinsicSize
package b0

typealias g1_2 = androidx.compose.foundation.layout.IntrinsicSize
