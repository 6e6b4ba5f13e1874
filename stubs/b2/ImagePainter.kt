// b2.ImagePainter -> androidx.compose.ui.graphics.painter.Painter
package b2

typealias ImagePainter = androidx.compose.ui.graphics.painter.Painter
