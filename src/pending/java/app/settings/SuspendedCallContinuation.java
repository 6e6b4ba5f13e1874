/*
 * Resumption state for AccountSyncViewModel.signInWithGoogle: on resume it saves the result, sets
 * the sign bit of label and calls signInWithGoogle again with null and itself.
 */
package app.settings;

import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SuspendedCallContinuation extends ContinuationImpl {
    public Object result;
    public final AccountSyncViewModel owner;
    public int label;

    public SuspendedCallContinuation(AccountSyncViewModel accountSyncViewModel, ContinuationImpl continuation) {
        super(continuation);
        this.owner = accountSyncViewModel;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        this.result = object;
        // Sign bit marks this continuation as being resumed.
        this.label |= Integer.MIN_VALUE;
        Object object2 = this.owner.signInWithGoogle(null, this);
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // If the re-entered call suspends again, the marker is passed up so the caller suspends
        // too.
        if (object2 == coroutineSingletons) {
            return coroutineSingletons;
        }
        return lowered.Results.box(object2);
    }
}
