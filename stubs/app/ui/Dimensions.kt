// app.ui.Dimensions -> b0.Dimensions (androidx.compose.foundation.layout.SizeKt under another made-up package)
package app.ui

typealias Dimensions = b0.Dimensions
