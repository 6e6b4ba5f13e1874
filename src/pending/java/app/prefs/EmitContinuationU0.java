/*
 * Resume frame for FlowOperatorCollector.emit: it records the outcome it is resumed with, flags
 * label and calls emit again, passing itself.
 */
package app.prefs;

import app.artist.FlowOperatorCollector;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class EmitContinuationU0 extends ContinuationImpl {
    public Object result;
    public int label;
    public final FlowOperatorCollector this$0;

    public EmitContinuationU0(FlowOperatorCollector flowOperatorCollector, Continuation completion) {
        super(completion);
        this.this$0 = flowOperatorCollector;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        // emit's return value, including the suspended marker, goes back to the resumer unchanged.
        return this.this$0.emit(null, this);
    }
}
