// app.core.ComposableLambda -> androidx.compose.runtime.internal.ComposableLambda (under another made-up package)
package app.core

typealias ComposableLambda = androidx.compose.runtime.internal.ComposableLambda
