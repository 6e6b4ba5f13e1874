// b2.c_2 -> androidx.compose.ui.graphics.painter.Painter
package b2

typealias c_2 = androidx.compose.ui.graphics.painter.Painter
