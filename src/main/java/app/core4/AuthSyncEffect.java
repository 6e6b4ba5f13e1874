/*
 * Runs one of two suspend bodies, chosen by kind, each built around a captured callback, a target
 * and a Compose State. Kind 0 treats the state as a MutableState<Boolean> flag. When checkOnly is
 * true and the flag holds true, it calls the one-argument callback with TRUE, passes the
 * FocusRequester target to u1.y_2.a and resets the flag. Kind 1 calls the no-argument callback
 * when checkOnly is true. Otherwise, if the auth state is not SignedIn, it hands a ViewModelTask
 * and the AuthViewModel's viewModelScope to mi.h0_2.F. create builds a fresh instance for each
 * run, and invoke runs that instance straight away.
 */
package app.core4;

import com.talvito.ellavan.MainActivity;
import com.talvito.ellavan.auth.AuthState;

import app.prefs.AuthViewModel;
import ui.ResultHelpers;
import ui.ViewModelTask;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import androidx.lifecycle.ViewModelKt;

import kotlin.Function;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/**
 * Arity-2 suspend lambda taking (scope, continuation). The kind field decides which casts create
 * applies and which branch invokeSuspend runs, so kind must agree with the runtime types of
 * callback, target and authState.
 */
public final class AuthSyncEffect extends SuspendLambda implements Function2<Object, Object, Object> {
    public final int kind;
    /**
     * For kind 0, false skips the flag check entirely. For kind 1, it chooses between calling the
     * callback and checking the sign-in state.
     */
    public final boolean checkOnly;
    public final Function callback;
    public final Object target;
    /**
     * Kind 0 casts this to MutableState so it can clear it. Kind 1 only reads it and expects an
     * AuthState value.
     */
    public final State authState;

    public AuthSyncEffect(
            final boolean $checkOnly, final Function $callback, final Object $target, final State $authState,
            final Continuation $completion, final int $kind) {
        // 2 is the arity, matching the two arguments that invoke receives.
        super(2, $completion);
        this.kind = $kind;
        this.checkOnly = $checkOnly;
        this.callback = $callback;
        this.target = $target;
        this.authState = $authState;
    }

    @Override
    public final Continuation create(final Object value, final Continuation $completion) {
        // Every run gets a new instance with the same captured values. Any kind other than 0 falls
        // through to the kind 1 casts.
        switch (kind) {
            case 0:
                return new AuthSyncEffect(checkOnly, (Function1) callback, (androidx.compose.ui.focus.FocusRequester) target, (MutableState) authState, $completion, 0);
            default:
                return new AuthSyncEffect(checkOnly, (Function0) callback, (AuthViewModel) target, authState, $completion, 1);
        }
    }

    @Override
    public final Object invoke(final Object p1, final Object p2) {
        // The scope argument is cast but not kept. Only the continuation is threaded into the new
        // instance.
        return ((AuthSyncEffect) create((CoroutineScope) p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(final Object $result) {
        switch (kind) {
            case 0:
                {
                    // Kind 0: fire the callback once while the pending flag is set, then clear it
                    MutableState flag = (MutableState) authState;
                    ResultHelpers.throwOnFailure($result);
                    if (checkOnly) {
                        int state = MainActivity.launchState;
                        if ((Boolean) flag.getValue()) {
                            ((Function1) callback).invoke(Boolean.TRUE);
                            u1.y_2.a((androidx.compose.ui.focus.FocusRequester) target);
                            // Cleared only after both calls return, so if either call throws, the
                            // flag stays true.
                            flag.setValue(Boolean.FALSE);
                        }
                    }
                    break;
                }
            default:
                {
                    ResultHelpers.throwOnFailure($result);
                    if (checkOnly) {
                        ((Function0) callback).invoke();
                    } else if (((AuthState) authState.getValue() instanceof AuthState.SignedIn) == false) {
                        // A null auth value also fails the instanceof test, so it is treated like
                        // any other non-SignedIn state and starts the task.
                        AuthViewModel viewModel = (AuthViewModel) target;
                        // The task is tied to the view model's viewModelScope, so it is cancelled
                        // when that view model is cleared. The 6 is passed to ViewModelTask as it
                        // stands.
                        mi.h0_2.F(ViewModelKt.getViewModelScope(viewModel), null, null, new ViewModelTask(viewModel, null, 6), 3);
                    }
                    break;
                }
        }
        // Neither branch suspends, so a run that completes returns Unit.
        return Unit.INSTANCE;
    }
}
