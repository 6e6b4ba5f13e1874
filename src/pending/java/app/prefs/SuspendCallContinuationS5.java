/*
 * Resume frame for AuthViewModel.signInWithGoogleAndSync. After storing the resume outcome in
 * wrapped, it calls that method again with a null first argument and itself.
 */
package app.prefs;

import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SuspendCallContinuationS5 extends ContinuationImpl {
    public kotlin.Result L$0;
    public int label;
    public final AuthViewModel this$0;
    public Object wrapped;

    public SuspendCallContinuationS5(AuthViewModel authViewModel, ContinuationImpl completion) {
        super(completion);
        this.this$0 = authViewModel;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.wrapped = result;
        this.label |= Integer.MIN_VALUE;
        Object signInWithGoogleAndSync = this.this$0.signInWithGoogleAndSync(null, this);
        // Only a completed value is passed to lowered.Results.box; the suspended marker is
        // returned as it is.
        return signInWithGoogleAndSync == CoroutineSingletons.COROUTINE_SUSPENDED ? signInWithGoogleAndSync : lowered.Results.box(signInWithGoogleAndSync);
    }
}
