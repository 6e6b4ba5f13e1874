/*
 * Holds the state MediaMenus.resumeState keeps while suspended: the label, the last result and one
 * saved AppDatabase. invokeSuspend re-enters that function with this object.
 */
package app.actions;

import app.continuations.ContinuationImpl;
import app.coroutines.Continuation;
import app.database.migration.AppDatabase;

public final class ResumeStateContinuation extends ContinuationImpl {
    public AppDatabase L$0;
    public int label;
    public Object result;

    public ResumeStateContinuation(Continuation continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Marks this call as a resumption of the suspended function.
        this.label |= Integer.MIN_VALUE;
        return MediaMenus.resumeState(null, null, this);
    }
}
