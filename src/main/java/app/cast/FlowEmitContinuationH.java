/*
 * Holds the state of a suspended PreferenceFlowMapper.emit call: when resumed, invokeSuspend saves
 * the result, sets the sign bit of label to mark a resumption and calls emit again with this
 * frame.
 */
package app.cast;

import app.search.PreferenceFlowMapper;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class FlowEmitContinuationH extends ContinuationImpl {

  public int label;

  public Object result;

  public final PreferenceFlowMapper this$0;

  public FlowEmitContinuationH(
      PreferenceFlowMapper preferenceFlowMapper, Continuation continuation) {
    super(continuation);
    this.this$0 = preferenceFlowMapper;
  }

  @Override
  public final Object invokeSuspend(Object result) {
    this.result = result;
    this.label |= Integer.MIN_VALUE;
    return this.this$0.emit(null, this);
  }
}
