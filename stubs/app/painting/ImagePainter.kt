// app.painting.ImagePainter -> androidx.compose.ui.graphics.painter.Painter
package app.painting

typealias ImagePainter = androidx.compose.ui.graphics.painter.Painter
