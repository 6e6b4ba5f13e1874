// p2.f_2 -> kotlin.jvm.functions.Function0<androidx.compose.ui.node.ComposeUiNode> (ComposeUiNode.Constructor's type)
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PROPERTY_TYPE", "EXPOSED_TYPEALIAS_EXPANDED_TYPE")
package p2

typealias f_2 = () -> androidx.compose.ui.node.ComposeUiNode
