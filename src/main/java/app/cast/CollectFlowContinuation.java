/*
 * Keeps the suspended state of PreferenceEnumMapper.emit between resumes: the mapper it belongs
 * to, the last resumed value in result, and label.
 */
package app.cast;

import app.settings.PreferenceEnumMapper;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class CollectFlowContinuation extends ContinuationImpl {
  public Object result;
  public final PreferenceEnumMapper this$0;
  public int label;

  public CollectFlowContinuation(PreferenceEnumMapper mapper, Continuation $completion) {
    super($completion);
    this.this$0 = mapper;
  }

  @Override
  public final Object invokeSuspend(Object $result) {
    this.result = $result;
    // Setting label's sign bit and then calling emit with a null value and this same frame means
    // the state held in label and result carries the resumption, not the argument.
    this.label |= Integer.MIN_VALUE;
    return this.this$0.emit(null, this);
  }
}
