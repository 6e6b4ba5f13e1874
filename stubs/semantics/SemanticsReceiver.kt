// androidx.compose.ui.semantics.SemanticsPropertyReceiver, under the name semantics.SemanticsReceiver
package semantics

typealias SemanticsReceiver = androidx.compose.ui.semantics.SemanticsPropertyReceiver
