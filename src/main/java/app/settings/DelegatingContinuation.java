/*
 * Continuation frame for the suspending AccountSyncViewModel.performManualSync. On resumption it
 * keeps the delivered value in result and calls performManualSync again, passing this same frame.
 */
package app.settings;

public final class DelegatingContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Object result;
    public int label;
    public final AccountSyncViewModel viewModel;

    public DelegatingContinuation(AccountSyncViewModel accountSyncViewModel, kotlin.coroutines.jvm.internal.ContinuationImpl completion) {
        super(completion);
        this.viewModel = accountSyncViewModel;
    }

    @Override
    public final Object invokeSuspend(Object value) {
        this.result = value;
        // Sets bit 31 of label and leaves the lower 31 bits unchanged; for example, label 1
        // becomes -2147483647.
        this.label |= Integer.MIN_VALUE;
        Object performManualSync = this.viewModel.performManualSync(this);
        // The suspension marker is passed through unchanged; any other result is wrapped in kotlin.Result
        // before being returned.
        return performManualSync == kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED ? performManualSync : lowered.Results.box(performManualSync);
    }
}
