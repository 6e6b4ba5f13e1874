/*
 * Carries a state holder, the resume result and a label word for ScrollEffect.loadState, which
 * invokeSuspend calls again, passing this object.
 */
package app.ui;

public final class StateLoadContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public androidx.compose.runtime.MutableState state;
    public Object result;
    public int label;

    public StateLoadContinuation(kotlin.coroutines.Continuation completion) {
        super(completion);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Only the sign bit is added and the other label bits keep their value, so label 2 becomes
        // Integer.MIN_VALUE + 2.
        this.label |= Integer.MIN_VALUE;
        return ScrollEffect.loadState(null, null, 0, 0, this);
    }
}
