/*
 * Holds suspend state for one ScopedFlowCollector. Resuming it stores the result, sets the sign
 * bit on the label, and calls that collector's fetchResult with itself so the collector continues
 * from its saved step.
 */
package app.actions;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;
import app.sync.ScopedFlowCollector;

public final class ScopeContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    /**
     * The collector whose fetchResult is re-entered on every resume. It is fixed at construction.
     */
    public final ScopedFlowCollector collector;

    public ScopeContinuation(ScopedFlowCollector scopedFlowCollector, Continuation continuation) {
        super(continuation);
        this.collector = scopedFlowCollector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.collector.fetchResult(null, this);
    }
}
