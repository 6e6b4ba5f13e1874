// b0.o2_2 -> androidx.compose.foundation.layout.WindowInsets
package b0

typealias o2_2 = androidx.compose.foundation.layout.WindowInsets
