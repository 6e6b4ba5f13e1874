// nodes.NodeSetters -> p2.NodeSetters (androidx.compose.ui.node.ComposeUiNode.Companion under another made-up package)
package nodes

typealias NodeSetters = p2.NodeSetters
