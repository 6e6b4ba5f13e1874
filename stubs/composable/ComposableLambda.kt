// composable.ComposableLambda -> androidx.compose.runtime.internal.ComposableLambda (under another made-up package)
package composable

typealias ComposableLambda = androidx.compose.runtime.internal.ComposableLambda
