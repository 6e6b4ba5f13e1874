// app.common.Dimensions -> b0.Dimensions (androidx.compose.foundation.layout.SizeKt under another made-up package)
package app.common

typealias Dimensions = b0.Dimensions
