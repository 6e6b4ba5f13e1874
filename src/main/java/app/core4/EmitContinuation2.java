/*
 * Resume state for PreferencesFlowOperator.emit. invokeSuspend keeps the resumed value in result,
 * sets the top bit of label and re-enters collector.emit with a null value and itself as the
 * continuation.
 */
package app.core4;

// Continuation state for PreferencesFlowOperator.emit.
public final class EmitContinuation2 extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Object result;
    public int label;
    public final PreferencesFlowOperator collector;

    public EmitContinuation2(PreferencesFlowOperator operator, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.collector = operator;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        label |= 0x80000000;
        return collector.emit(null, this);
    }
}
