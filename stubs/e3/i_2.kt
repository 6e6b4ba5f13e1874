// e3.i_2 -> androidx.compose.ui.text.font.FontFamily.Resolver
package e3

typealias i_2 = androidx.compose.ui.text.font.FontFamily.Resolver
