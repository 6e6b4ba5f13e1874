// p2.h_2 -> androidx.compose.ui.node.ComposeUiNode.Companion (p: the instance the lowered Layout null-checks)
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PROPERTY_TYPE", "EXPOSED_TYPEALIAS_EXPANDED_TYPE")
package p2

import androidx.compose.ui.node.ComposeUiNode

object h_2 {
    @JvmField val p: Any = ComposeUiNode.Companion
}
