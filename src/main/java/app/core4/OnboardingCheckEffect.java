/*
 * Suspend lambda that reacts to onboarding state: if the player is not ready, no check is running
 * and onboarding is not skipped, it opens the dialog and starts two startup jobs in the captured
 * scope. It may also report a dismissal. create copies every captured value into a fresh instance
 * with the new continuation, and invoke runs that instance's invokeSuspend once. invokeSuspend
 * returns Unit directly and does not suspend.
 */
package app.core4;

import androidx.compose.runtime.MutableState;

import app.artist.PlayerState;

import com.talvito.ellavan.MainActivity;

import kotlin.coroutines.Continuation;

import coroutines.CoroutineLauncher;

import kotlinx.coroutines.CoroutineScope;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.functions.Function2;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import app.prefs.ResultKt;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.Unit;

public final class OnboardingCheckEffect extends SuspendLambda implements Function2<Object, Object, Object> {
    public final MainActivity $activity;
    public final boolean $isChecking;
    public final MutableState $isCheckingState;
    public final boolean $showPrompt;
    public final boolean $skipOnboarding;
    public final CoroutineScope $scope;
    public final MutableState connectionState;
    public final Function1 onDismiss;
    public final Function1 onShowDialog;

    /**
     * Arity 2 is passed to the superclass to match the Function2 (scope, continuation) shape.
     */
    public OnboardingCheckEffect(boolean skipOnboarding, Function1 onShowDialog, CoroutineScope scope, boolean showPrompt, boolean isChecking, Function1 onDismiss, MutableState connectionState, MutableState isCheckingState, MainActivity activity, Continuation continuation) {
        super(2, continuation);
        this.$skipOnboarding = skipOnboarding;
        this.onShowDialog = onShowDialog;
        this.$scope = scope;
        this.$showPrompt = showPrompt;
        this.$isChecking = isChecking;
        this.onDismiss = onDismiss;
        this.connectionState = connectionState;
        this.$isCheckingState = isCheckingState;
        this.$activity = activity;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Each call gets its own instance, so concurrent runs do not share a continuation.
        return new OnboardingCheckEffect(this.$skipOnboarding, this.onShowDialog, this.$scope, this.$showPrompt, this.$isChecking, this.onDismiss, this.connectionState, this.$isCheckingState, this.$activity, continuation);
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        ((OnboardingCheckEffect) create((CoroutineScope) p0, (Continuation) p1)).invokeSuspend(Unit.INSTANCE);
        return Unit.INSTANCE;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        // reading the field makes sure MainActivity is initialized
        int classInitToken = MainActivity.classInitToken;
        // Reads the live MutableState values at run time. Example: isReady false, checking state
        // false and skipOnboarding false shows the dialog and launches both jobs; any one of them
        // being true skips the whole block.
        if (!((PlayerState) this.connectionState.getValue()).isReady && !((Boolean) this.$isCheckingState.getValue()) && !this.$skipOnboarding) {
            this.onShowDialog.invoke(Boolean.TRUE);
            Function2 function2 = new MainStartupJob(this.$activity, null, 6);
            CoroutineScope coroutineScope = this.$scope;
            // Both MainStartupJob instances share the activity and scope but differ in their last
            // constructor argument (6 and 7), and they are launched independently.
            CoroutineLauncher.launch(coroutineScope, null, null, function2, 3);
            CoroutineLauncher.launch(coroutineScope, null, null, new MainStartupJob(this.$activity, null, 7), 3);
        }
        // This check uses the isChecking boolean captured at construction, not the current value
        // of isCheckingState read above, so the two checks can disagree.
        if (this.$showPrompt && !this.$isChecking) {
            this.onDismiss.invoke(Boolean.TRUE);
        }
        return Unit.INSTANCE;
    }
}
