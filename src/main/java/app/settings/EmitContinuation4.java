/*
 * Holds the suspended state of PreferenceEnumMapper.emit: invokeSuspend stores the resumed result,
 * sets the high bit of label, and re-enters emit with a null value and this same continuation so
 * emit can resume from its saved label.
 */
package app.settings;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class EmitContinuation4 extends ContinuationImpl {
    public Object result;
    public int label;
    public final PreferenceEnumMapper this$0;

  public EmitContinuation4(PreferenceEnumMapper mapper, Continuation continuation) {
    super(continuation);
    this.this$0 = mapper;
  }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.emit(null, this);
    }
}
