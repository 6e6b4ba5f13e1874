/*
 * Resumes AuthViewModel.signInAnonymouslyAndSync after a suspension, keeping a kotlin.Result and
 * an int as saved state.
 */
package app.prefs;

import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SuspendCallContinuation extends ContinuationImpl {
    public kotlin.Result L$0;
    public int I$0;
    public int label;
    public final AuthViewModel this$0;
    public Object wrapped;

    public SuspendCallContinuation(AuthViewModel authViewModel, ContinuationImpl completion) {
        super(completion);
        this.this$0 = authViewModel;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // The resume outcome goes into wrapped, the field this class uses in place of result.
        this.wrapped = result;
        this.label |= Integer.MIN_VALUE;
        Object signInAnonymouslyAndSync = this.this$0.signInAnonymouslyAndSync(this);
        // The suspended marker is passed up untouched so that the caller suspends again. Any
        // finished value goes through lowered.Results.box first.
        return signInAnonymouslyAndSync == CoroutineSingletons.COROUTINE_SUSPENDED ? signInAnonymouslyAndSync : lowered.Results.box(signInAnonymouslyAndSync);
    }
}
