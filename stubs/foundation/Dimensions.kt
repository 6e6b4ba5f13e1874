// foundation.Dimensions -> b0.Dimensions (androidx.compose.foundation.layout.SizeKt under another made-up package)
package foundation

typealias Dimensions = b0.Dimensions
