/*
 * Coroutine body that reads a MutableState once and may reset a NavHostController. create copies
 * the captured controller and state into a fresh instance for a new continuation. invoke goes
 * through create and then runs invokeSuspend with Unit. invokeSuspend does one type check and
 * returns Unit, with no suspension point, so the whole body finishes in that first call.
 */
package app.ui2;

import androidx.compose.runtime.MutableState;
import app.prefs.EmptyState;
import app.prefs.IdleState;
import app.prefs.LoadedState;
import app.prefs.ReadyState;
import app.prefs.ResultKt;
import concurrent.CoroutineScope;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.Unit;
import androidx.navigation.NavHostController;

/**
 * One-shot coroutine body: resets the nav controller if the observed state is of the kind picked
 * by $flags (0 IdleState, 1 ReadyState, 2 LoadedState, other EmptyState).
 */
public final class StateWatcher extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * create turns any value other than 0, 1 or 2 into 3. For example, an instance with $flags 7
     * makes copies with 3, and those still test for EmptyState.
     */
    public final int $flags;
    public final MutableState state;
    public final NavHostController viewModel;

    /**
     * The arity of 2 passed to SuspendLambda matches the two-argument invoke below.
     */
    public StateWatcher(NavHostController navController, MutableState mutableState, Continuation continuation, int i) {
        super(2, continuation);
        this.$flags = i;
        this.viewModel = navController;
        this.state = mutableState;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        switch (this.$flags) {
            case 0:
                return new StateWatcher(this.viewModel, this.state, continuation, 0);
            case 1:
                return new StateWatcher(this.viewModel, this.state, continuation, 1);
            case 2:
                return new StateWatcher(this.viewModel, this.state, continuation, 2);
            default:
                return new StateWatcher(this.viewModel, this.state, continuation, 3);
        }
    }

    /**
     * Every call builds a fresh instance through create, so this object's own fields are only a
     * template. The scope argument is cast to CoroutineScope, but the body never uses it.
     */
    @Override
    public final Object invoke(Object scope, Object continuation) {
        switch (this.$flags) {
            case 0:
                return ((StateWatcher) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
            case 1:
                return ((StateWatcher) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
            case 2:
                return ((StateWatcher) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
            default:
                return ((StateWatcher) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
        }
    }

    @Override
    public final Object invokeSuspend(Object result) {
        switch (this.$flags) {
            case 0:
                // The COROUTINE_SUSPENDED local is never returned, because the body cannot
                // suspend.
                CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                // Rethrows a failure carried in result before the state is read.
                ResultKt.checkResult(result);
                // The state is read once when the body runs; later changes are not observed here.
                if (this.state.getValue() instanceof IdleState) {
                    // There is no loop or second read, so reset runs at most once per body run. If
                    // the state changes later, that change is not seen here.
                    this.viewModel.reset();
                }
                return Unit.INSTANCE;
            case 1:
                CoroutineSingletons coroutineSingletons2 = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.checkResult(result);
                if (this.state.getValue() instanceof ReadyState) {
                    this.viewModel.reset();
                }
                return Unit.INSTANCE;
            case 2:
                CoroutineSingletons coroutineSingletons3 = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.checkResult(result);
                if (this.state.getValue() instanceof LoadedState) {
                    this.viewModel.reset();
                }
                return Unit.INSTANCE;
            // The default case covers $flags 3 and every other value that reaches this instance.
            default:
                CoroutineSingletons coroutineSingletons4 = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.checkResult(result);
                if (this.state.getValue() instanceof EmptyState) {
                    this.viewModel.reset();
                }
                return Unit.INSTANCE;
        }
    }
}
