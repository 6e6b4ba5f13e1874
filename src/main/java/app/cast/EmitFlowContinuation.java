/*
 * Holds the paused state of PreferenceFlowMapper.emit: the mapper, the resumed value and label.
 * invokeSuspend records the value, sets label's sign bit and calls emit again with null and this
 * frame, so progress lives in the frame.
 */
package app.cast;

import app.search.PreferenceFlowMapper;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class EmitFlowContinuation extends ContinuationImpl {
  public Object result;

  public final PreferenceFlowMapper flow;

  public int label;

  public EmitFlowContinuation(PreferenceFlowMapper flowMapper, Continuation $completion) {
    super($completion);
    this.flow = flowMapper;
  }

  @Override
  public final Object invokeSuspend(Object $result) {
    this.result = $result;
    this.label |= Integer.MIN_VALUE;
    return this.flow.emit(null, this);
  }
}
