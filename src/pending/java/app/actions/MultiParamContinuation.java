/*
 * Holds suspend state for MenuDialogs.addSongsToPlaylist. Its fields keep the blocks, lock, error
 * and result across suspension. On resume it saves the result, sets the sign bit on the label and
 * re-enters addSongsToPlaylist with itself, so the function continues from the saved step.
 */
package app.actions;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;
import locks.LockState;

public final class MultiParamContinuation extends ContinuationImpl {
    public Function1 firstBlock;
    public Function1 secondBlock;
    public SuspendLambda block;
    public LockState lock;
    public Throwable error;
    public Object result;
    public int label;

    public MultiParamContinuation(Continuation continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit marks this call as a resume; the lower bits keep the step label.
        this.label |= Integer.MIN_VALUE;
        return MenuDialogs.addSongsToPlaylist(null, null, null, null, this);
    }
}
