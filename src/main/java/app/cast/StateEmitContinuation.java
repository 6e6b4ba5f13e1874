/*
 * Keeps PreferenceFlowMapper.emit's progress across a suspension. invokeSuspend writes the resumed
 * value to result, sets the sign bit of label and calls emit again with a null value and this
 * object.
 */
package app.cast;

import app.search.PreferenceFlowMapper;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class StateEmitContinuation extends ContinuationImpl {
  public Object result;

  public final PreferenceFlowMapper flow;

  public int label;

  public StateEmitContinuation(PreferenceFlowMapper flowMapper, Continuation $completion) {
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
