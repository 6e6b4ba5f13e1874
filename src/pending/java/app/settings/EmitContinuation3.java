/*
 * Continuation for ResultCollector.emit: when resumed, invokeSuspend stores the incoming result,
 * sets the top bit of label, and calls emit again with a null value and this same continuation
 * object.
 */
package app.settings;

import app.search.ResultCollector;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class EmitContinuation3 extends ContinuationImpl {
    public final ResultCollector collector;
    public int label;
    public Object result;

    public EmitContinuation3(ResultCollector collector, Continuation continuation) {
        super(continuation);
        this.collector = collector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.collector.emit(null, this);
    }
}
