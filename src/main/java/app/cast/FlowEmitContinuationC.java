/*
 * Frame for a suspended PreferenceFlowMapper.emit call: invokeSuspend keeps the resumed result,
 * sets the sign bit of label to mark a resumption and re-enters emit with this frame.
 */
package app.cast;

import app.search.PreferenceFlowMapper;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class FlowEmitContinuationC extends ContinuationImpl {
  public int label;
  public Object result;
  public final PreferenceFlowMapper this$0;

  public FlowEmitContinuationC(PreferenceFlowMapper mapper, Continuation completion) {
    super(completion);
    this.this$0 = mapper;
  }

  public final Object invokeSuspend(Object result) {
    this.result = result;
    this.label |= Integer.MIN_VALUE;
    return this.this$0.emit(null, this);
  }
}
