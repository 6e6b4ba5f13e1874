// node.NodeSetters -> p2.NodeSetters (androidx.compose.ui.node.ComposeUiNode.Companion under another made-up package)
package node

typealias NodeSetters = p2.NodeSetters
