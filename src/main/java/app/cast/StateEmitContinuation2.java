/*
 * Saves a suspended PreferenceFlowMapper.emit call: invokeSuspend records the resumed result,
 * flags label with its sign bit and re-enters emit with this frame as continuation.
 */
package app.cast;

import app.search.PreferenceFlowMapper;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class StateEmitContinuation2 extends ContinuationImpl {
  public int label;
  public Object result;
  public final PreferenceFlowMapper this$0;

  public StateEmitContinuation2(PreferenceFlowMapper mapper, Continuation completion) {
    super(completion);
    this.this$0 = mapper;
  }

  public final Object invokeSuspend(Object result) {
    this.result = result;
    this.label |= Integer.MIN_VALUE;
    return this.this$0.emit(null, this);
  }
}
