// app.layout.Dimensions -> b0.Dimensions (androidx.compose.foundation.layout.SizeKt under another made-up package)
package app.layout

typealias Dimensions = b0.Dimensions
