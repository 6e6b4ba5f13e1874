/*
 * Resumption state for a suspended UpdateNotifier.handleUpdate call; besides label and result it
 * carries a PendingUpdate and a store reference between resumes.
 */
package app.core4;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import app.core3.m8_2;

public final class SuspendCallContinuation extends ContinuationImpl {
    public int label;
    public Object result;
    public final UpdateNotifier notifier;
    public PendingUpdate settings;
    public m8_2 store;

    public SuspendCallContinuation(UpdateNotifier updateNotifier, Continuation continuation) {
        super(continuation);
        this.notifier = updateNotifier;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Marks the continuation as resumed and re-enters handleUpdate
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // handleUpdate gets null as its first argument here; on this path its working values come
        // from this continuation.
        return this.notifier.handleUpdate(null, this);
    }
}
