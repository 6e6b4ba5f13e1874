/*
 * Resume frame for PositionWatcher.await: it saves the resumed value, sets label's sign bit and
 * calls await again with null, 0L and itself.
 */
package app.cast;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class PositionCollectContinuation extends ContinuationImpl {
  public Object result;

  public final PositionWatcher owner;

  public int label;

  public PositionCollectContinuation(PositionWatcher owner, ContinuationImpl $completion) {
    super($completion);
    this.owner = owner;
  }

  @Override
  public final Object invokeSuspend(Object $result) {
    this.result = $result;
    this.label |= Integer.MIN_VALUE;
    return this.owner.await(null, 0L, this);
  }
}
