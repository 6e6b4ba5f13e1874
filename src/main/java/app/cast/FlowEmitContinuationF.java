/*
 * Continuation frame for PreferenceFlowMapper.emit; on resumption invokeSuspend stores the result,
 * flags label with its sign bit and calls emit again with this frame.
 */
package app.cast;

import app.search.PreferenceFlowMapper;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class FlowEmitContinuationF extends ContinuationImpl {
  public int label;
  public Object result;
  public final PreferenceFlowMapper this$0;

  public FlowEmitContinuationF(PreferenceFlowMapper mapper, Continuation completion) {
    super(completion);
    this.this$0 = mapper;
  }

  public final Object invokeSuspend(Object result) {
    this.result = result;
    this.label |= Integer.MIN_VALUE;
    return this.this$0.emit(null, this);
  }
}
