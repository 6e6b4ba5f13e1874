/*
 * Resume frame for PreferenceEnumMapper.emit. Each resume stores the incoming value in result,
 * sets label's sign bit and calls emit again with a null value and this frame, so the progress
 * recorded here decides where emit continues.
 */
package app.cast;

import app.settings.PreferenceEnumMapper;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class CollectFlowStateContinuation extends ContinuationImpl {
  public Object result;

  public int label;

  public final PreferenceEnumMapper flow;

  public CollectFlowStateContinuation(PreferenceEnumMapper mapper, Continuation $completion) {
    super($completion);
    this.flow = mapper;
  }

  @Override
  public final Object invokeSuspend(Object $result) {
    this.result = $result;
    this.label |= Integer.MIN_VALUE;
    return this.flow.emit(null, this);
  }
}
