// A modifier node that reads composition locals, under made-up names (app.input.LambdaDispatcher kind 28 hands its
// callback the action scope and a local read from the node; the last kind runs an action in a scope).
package app.ui

import androidx.compose.runtime.CompositionLocal
import androidx.compose.ui.Modifier
import androidx.compose.ui.node.CompositionLocalConsumerModifierNode
import androidx.compose.ui.node.currentValueOf

interface ActionScope

abstract class LocalAwareNode(var onInvoke: (ActionScope, Any?) -> Any?) : Modifier.Node(), CompositionLocalConsumerModifierNode

fun <T> readLocal(node: LocalAwareNode, local: CompositionLocal<T>): T = node.currentValueOf(local)
