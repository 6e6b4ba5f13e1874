/*
 * Resumption state for FlowOperatorCollector.emit, holding only the resume point and the last
 * value; resuming calls emit with a null value and this object.
 */
package app.artist;

// Continuation state for FlowOperatorCollector.emit.
public final class EmitContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public final FlowOperatorCollector owner;
    public Object result;
    public int label;

    public EmitContinuation(FlowOperatorCollector collector, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.owner = collector;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        // The null first argument means a resumed emit depends on what it saved earlier rather
        // than on this argument.
        return this.owner.emit(null, this);
    }
}
