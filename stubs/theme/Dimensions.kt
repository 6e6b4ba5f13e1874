// theme.Dimensions -> b0.Dimensions (androidx.compose.foundation.layout.SizeKt under another made-up package)
package theme

typealias Dimensions = b0.Dimensions
