// app.common.ImagePainter -> androidx.compose.ui.graphics.painter.Painter
package app.common

typealias ImagePainter = androidx.compose.ui.graphics.painter.Painter
