// androidx.compose.ui.Modifier under a made-up package
package ui

typealias Modifier = androidx.compose.ui.Modifier
