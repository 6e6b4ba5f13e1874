// e3.z_2 -> androidx.compose.ui.text.font.Font
package e3

typealias z_2 = androidx.compose.ui.text.font.Font
