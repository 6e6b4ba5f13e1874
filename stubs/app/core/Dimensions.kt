// app.core.Dimensions -> b0.Dimensions (androidx.compose.foundation.layout.SizeKt under another made-up package)
package app.core

typealias Dimensions = b0.Dimensions
