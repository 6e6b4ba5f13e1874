/*
 * Two-argument fold operations selected by kind, with one shared instance per kind in the
 * companion. Kind 0 builds a comma-separated string of elements, kinds 1 to 4 store p2 into a
 * field of an AlwaysUpdateComposableLambdaNode and return Unit, and any other kind keeps the
 * latest BackwardsCompatNode element.
 */
package app.ui.compose

import app.compat.BackwardsCompatNode
import app.measure.Measurement
import kotlin.jvm.internal.Lambda

class FoldOperation(arity: Int, @JvmField val kind: Int) :
  Lambda<Any?>(arity),
  (Any?, Any?) -> Any? {
  companion object {
    @JvmField val joinElements: FoldOperation = FoldOperation(2, 0)
    @JvmField val setOwner: FoldOperation = FoldOperation(2, 1)
    @JvmField val setValue: FoldOperation = FoldOperation(2, 2)
    @JvmField val setCoordinator: FoldOperation = FoldOperation(2, 3)
    @JvmField val setPlaceable: FoldOperation = FoldOperation(2, 4)
    @JvmField val setFocusState: FoldOperation = FoldOperation(2, 5)
  }

  override fun invoke(p1: Any?, p2: Any?): Any? =
    when (this.kind) {
      3 -> {
        p1 as AlwaysUpdateComposableLambdaNode
        p2 as Measurement
        p1.size = p2.value
        Unit
      }

      4 -> {
        p1 as AlwaysUpdateComposableLambdaNode
        p2 as LambdaDecay34?
        p1.nodeRef = p2?.node
        Unit
      }

      2 -> {
        p1 as AlwaysUpdateComposableLambdaNode
        p2 as LineBreakyTextModifier
        p1.modifier = p2
        Unit
      }

      0 -> {
        val acc = p1 as String
        val element: ModifierElement = p2 as ModifierElement
        // Starting from an empty string, elements A then B give A, then A, B.
        if (acc.length == 0) "$element" else "$acc, $element"
      }

      1 -> {
        p1 as AlwaysUpdateComposableLambdaNode
        p2 as ElementCoordinator
        p1.coordinator = p2
        Unit
      }

      else -> {
        val acc = p1
        val element: ModifierElement = p2 as ModifierElement
        // Folded over a modifier, this returns the last BackwardsCompatNode met, or the initial
        // value if there is none.
        if (element is BackwardsCompatNode) element else acc
      }
    }
}
