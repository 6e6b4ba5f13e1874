/*
 * Chains two modifiers so that folding passes outer's elements to the operation before inner's,
 * any and all short-circuit from outer to inner, and equality and hashing depend on both parts in
 * order.
 */
package app.ui.compose

class CombinedModifier(@JvmField val outer: LineBreakyTextModifier, @JvmField val inner: LineBreakyTextModifier) :
  LineBreakyTextModifier {
  override fun <R> foldIn(initial: R, operation: (R, ModifierElement) -> R): R {
    val value = initial
    val afterOuter = outer.foldIn(value, operation)
    val afterInner = inner.foldIn(afterOuter, operation)
    return afterInner
  }

  override fun any(predicate: (ModifierElement) -> Boolean): Boolean {
    return outer.any(predicate) || inner.any(predicate)
  }

  override fun all(): Boolean {
    return outer.all() && inner.all()
  }

  override fun equals(other: Any?): Boolean = other is CombinedModifier && this.outer == other.outer && this.inner == other.inner

  override fun hashCode(): Int = outer.hashCode() + 31 * inner.hashCode()

  /**
   * Elements A then B print as [A, B], and no elements at all print as [].
   */
  override fun toString(): String =
    "[" + (foldIn("", FoldOperation.joinElements) as String) + "]"
}
