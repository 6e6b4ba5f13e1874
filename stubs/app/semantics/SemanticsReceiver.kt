// androidx.compose.ui.semantics.SemanticsPropertyReceiver, under the name app.semantics.SemanticsReceiver
package app.semantics

typealias SemanticsReceiver = androidx.compose.ui.semantics.SemanticsPropertyReceiver
