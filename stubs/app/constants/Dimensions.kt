// app.constants.Dimensions -> b0.Dimensions (androidx.compose.foundation.layout.SizeKt under another made-up package)
package app.constants

typealias Dimensions = b0.Dimensions
