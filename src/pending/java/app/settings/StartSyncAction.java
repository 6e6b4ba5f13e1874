/*
 * Click handler that starts a sync in one of two ways. When isBackgroundRun is true, it only
 * switches on the dialog state through PageState. Otherwise it marks the UI busy and clears any
 * earlier error. It then launches a DialogCoroutine in the given scope, passing the six callbacks,
 * the context, and the same error and busy states.
 */
package app.settings;

import android.content.Context;
import androidx.compose.runtime.MutableState;
import app.input.LambdaDispatcher;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.CoroutineScope;

public final class StartSyncAction implements Function0 {
    public final LambdaDispatcher $onCancel;
    public final LambdaDispatcher $onComplete;
    public final Context $context;
    public final MutableState<String> $errorState;
    public final MutableState<Boolean> $isBusy;
    /**
     * Set at construction, so each instance always takes the same one of the two paths in invoke.
     */
    public final boolean $isBackgroundRun;
    public final LambdaDispatcher $onDismiss;
    public final LambdaDispatcher $onFailure;
    public final LambdaDispatcher $onRetry;
    public final LambdaDispatcher $onSuccess;
    public final CoroutineScope $scope;
    public final MutableState<Boolean> $showDialog;

    public StartSyncAction(boolean isBackgroundRun, CoroutineScope coroutineScope, MutableState mutableState, MutableState mutableState2, MutableState mutableState3, LambdaDispatcher lambdaDispatcher, LambdaDispatcher lambdaDispatcher2, Context context, LambdaDispatcher lambdaDispatcher3, LambdaDispatcher lambdaDispatcher4, LambdaDispatcher lambdaDispatcher5, LambdaDispatcher lambdaDispatcher6) {
        this.$isBackgroundRun = isBackgroundRun;
        this.$scope = coroutineScope;
        this.$showDialog = mutableState;
        this.$isBusy = mutableState2;
        this.$errorState = mutableState3;
        this.$onSuccess = lambdaDispatcher;
        this.$onFailure = lambdaDispatcher2;
        this.$context = context;
        this.$onCancel = lambdaDispatcher3;
        this.$onRetry = lambdaDispatcher4;
        this.$onDismiss = lambdaDispatcher5;
        this.$onComplete = lambdaDispatcher6;
    }

    @Override
    public final Object invoke() {
        if (this.$isBackgroundRun) {
            // On this path neither busy nor error state is touched, and no coroutine is launched.
            PageState.setStateValue(this.$showDialog, true);
        } else {
            // Busy is set and the error cleared before the launch, so the UI shows the new attempt
            // at once and no stale message from a previous failure remains.
            this.$isBusy.setValue(Boolean.TRUE);
            this.$errorState.setValue(null);
            // launch the sync coroutine in the given scope
            mi.h0_2.F(this.$scope, null, null, new DialogCoroutine(this.$onSuccess, this.$onFailure, this.$context, this.$onCancel, this.$onRetry, this.$onDismiss, this.$onComplete, this.$errorState, this.$isBusy, null), 3);
        }
        return Unit.INSTANCE;
    }
}
