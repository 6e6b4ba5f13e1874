/*
 * Resume frame for FlowOperatorCollector.emit that also carries a FlowCollector and an int across
 * the suspension, then re-enters emit with itself.
 */
package app.prefs;

import app.artist.FlowOperatorCollector;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlinx.coroutines.flow.FlowCollector;

public final class EmitContinuationU3 extends ContinuationImpl {
    public Object result;
    /**
     * Saved across the suspension so that the same collector and int are available when emit
     * continues.
     */
    public FlowCollector L$0;
    public int I$0;
    public int label;
    public final FlowOperatorCollector this$0;

    public EmitContinuationU3(FlowOperatorCollector flowOperatorCollector, Continuation completion) {
        super(completion);
        this.this$0 = flowOperatorCollector;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit flags the resume, and the step stays in the low bits.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.emit(null, this);
    }
}
