// androidx.compose.ui.text.TextStyle (the styles of app.core3.AppColors, a Typography with emphasized copies)
package app.codec

typealias s0_2 = androidx.compose.ui.text.TextStyle
