/*
 * Saves the suspended state of PreferenceEnumMapper.emit: invokeSuspend records the resumed
 * result, flags label with its sign bit and re-enters emit with this frame as continuation.
 */
package app.cast;

import app.settings.PreferenceEnumMapper;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class FlowEmitContinuationJ extends ContinuationImpl {
  public int label;
  public Object result;
  public final PreferenceEnumMapper this$0;

  public FlowEmitContinuationJ(PreferenceEnumMapper mapper, Continuation completion) {
    super(completion);
    this.this$0 = mapper;
  }

  public final Object invokeSuspend(Object result) {
    this.result = result;
    this.label |= Integer.MIN_VALUE;
    return this.this$0.emit(null, this);
  }
}
