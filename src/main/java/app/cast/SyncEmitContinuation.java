/*
 * Frame for a suspended PreferenceFlowMapper.emit call; on resumption it stores the result, sets
 * the sign bit of label and calls emit again with this frame.
 */
package app.cast;

import app.search.PreferenceFlowMapper;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SyncEmitContinuation extends ContinuationImpl {
  public int label;
  public Object result;
  public final PreferenceFlowMapper this$0;

  public SyncEmitContinuation(PreferenceFlowMapper mapper, Continuation completion) {
    super(completion);
    this.this$0 = mapper;
  }

  public final Object invokeSuspend(Object result) {
    this.result = result;
    this.label |= Integer.MIN_VALUE;
    return this.this$0.emit(null, this);
  }
}
