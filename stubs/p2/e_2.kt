// p2.e_2 -> kotlin.jvm.functions.Function2<androidx.compose.ui.node.ComposeUiNode, *, kotlin.Unit> (the ComposeUiNode setters' type)
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PROPERTY_TYPE", "EXPOSED_TYPEALIAS_EXPANDED_TYPE")
package p2

typealias e_2 = Function2<androidx.compose.ui.node.ComposeUiNode, *, Unit>
