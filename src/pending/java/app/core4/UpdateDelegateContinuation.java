/*
 * Resume state for UpdateDelegate.update, holding the last resumed value and its label;
 * invokeSuspend re-enters update with itself.
 */
package app.core4;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class UpdateDelegateContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final UpdateDelegate this$0;

    public UpdateDelegateContinuation(UpdateDelegate owner, Continuation completion) {
        super(completion);
        this.this$0 = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // The resumed value has to be in result before re-entering, because update receives only
        // this object and a null value.
        this.result = obj;
        // The sign bit tells the callee that it is being resumed.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.update(null, this);
    }
}
