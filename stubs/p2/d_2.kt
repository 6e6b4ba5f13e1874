// p2.d_2 -> kotlin.jvm.functions.Function1<androidx.compose.ui.node.ComposeUiNode, kotlin.Unit> (type of p2.g_2.h)
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PROPERTY_TYPE", "EXPOSED_TYPEALIAS_EXPANDED_TYPE")
package p2

typealias d_2 = (androidx.compose.ui.node.ComposeUiNode) -> Unit
