// b2.Painter -> androidx.compose.ui.graphics.painter.Painter
package b2

typealias Painter = androidx.compose.ui.graphics.painter.Painter
