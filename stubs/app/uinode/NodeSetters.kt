// app.uinode.NodeSetters -> p2.NodeSetters (androidx.compose.ui.node.ComposeUiNode.Companion under another made-up package)
package app.uinode

typealias NodeSetters = p2.NodeSetters
