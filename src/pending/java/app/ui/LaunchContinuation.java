/*
 * Resumption record for a suspending GestureInputHandler.invoke: on resume it stores the result,
 * sets the sign bit of label and calls owner.invoke again, passing itself.
 */
package app.ui;

public final class LaunchContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Object result;
    public int label;
    public final GestureInputHandler owner;

    public LaunchContinuation(GestureInputHandler owner, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.owner.invoke(null, this);
    }
}
