/*
 * Builds per-item callbacks from a list and hands them to scope.s on the scope passed as the
 * invoke argument, with the body chosen by switchLambda. Every branch takes the same steps: cast
 * the argument to a scope type, build a key selector and a content-type selector, and wrap each
 * with the list in an IndexedItemLambda. It then wraps the list and composableLambda in a
 * StationItemContent and passes the list size plus those three to scope.s. Branches differ only in
 * the selector variants, the numeric arguments, and the scope type.
 */
package app.ui2

import app.search.StationItemContent
import d0.s
import e0.s

// Lazy row and grid item builders sharing one class; switchLambda selects which body runs.
class LazyRowBuilder(
  val list: List<Any?>,
  val composableLambda: j1.g_2,
  val switchLambda: Int,
) : Function1<Any?, Unit> {
  /**
   * switchLambda is a val, so one instance always runs the same branch, and any value other than 0
   * to 3 runs the else branch. A localProvider of another scope type throws ClassCastException at
   * the cast.
   */
  override fun invoke(localProvider : Any?) {
      when (switchLambda) {
      0 -> {
          val scope = localProvider as d0.i_2
          val key = ItemFieldLambda(19)
          val contentType = ItemFieldLambda(20)
          val size = this.list.size
          val keyAt = IndexedItemLambda(key, this.list, 12)
          val contentTypeAt = IndexedItemLambda(contentType, this.list, 13)
          val content = StationItemContent(this.list, this.composableLambda, 1)
          scope.s(size, keyAt, contentTypeAt, j1.g_2(content, true, 802480018))
          Unit
      }
      1 -> {
          // Only this branch casts to e0.i_2; every other branch expects d0.i_2.
          val scope = localProvider as e0.i_2
          val key = ItemFieldSelector(0)
          val contentType = ItemFieldSelector(1)
          val size = this.list.size
          val keyAt = IndexedItemLambda(key, this.list, 14)
          val contentTypeAt = IndexedItemLambda(contentType, this.list, 15)
          val content = StationItemContent(this.list, this.composableLambda, 2)
          // This branch passes -1117249557 to j1.g_2, where the others pass 802480018.
          scope.s(size, keyAt, contentTypeAt, j1.g_2(content, true, -1117249557))
          Unit
      }
      2 -> {
          val scope = localProvider as d0.i_2
          val key = ItemFieldSelector(5)
          // This branch mixes an ItemFieldSelector key with an ItemFieldLambda content type.
          val contentType = ItemFieldLambda(10)
          val size = this.list.size
          val keyAt = IndexedItemLambda(key, this.list, 18)
          val contentTypeAt = IndexedItemLambda(contentType, this.list, 19)
          val content = StationItemContent(this.list, this.composableLambda, 3)
          scope.s(size, keyAt, contentTypeAt, j1.g_2(content, true, 802480018))
          Unit
      }
      3 -> {
          val scope = localProvider as d0.i_2
          val key = ItemFieldLambda(13)
          val contentType = ItemFieldLambda(14)
          val size = this.list.size
          val keyAt = IndexedItemLambda(key, this.list, 22)
          val contentTypeAt = IndexedItemLambda(contentType, this.list, 23)
          // The StationItemContent variants run 1, 2, 3, 5 and 4 across the branches in order, so
          // this branch and the else branch are not in sequence.
          val content = StationItemContent(this.list, this.composableLambda, 5)
          scope.s(size, keyAt, contentTypeAt, j1.g_2(content, true, 802480018))
          Unit
      }
      else -> {
          val scope = localProvider as d0.i_2
          val key = ItemFieldSelector(2)
          val contentType = ItemFieldSelector(3)
          val size = this.list.size
          val keyAt = IndexedItemLambda(key, this.list, 20)
          val contentTypeAt = IndexedItemLambda(contentType, this.list, 21)
          val content = StationItemContent(this.list, this.composableLambda, 4)
          scope.s(size, keyAt, contentTypeAt, j1.g_2(content, true, 802480018))
          Unit
      }
    }
  }
}
