/*
 * Runs one-shot coroutine bodies that read a Compose MutableState once and invoke a callback when
 * a kind-specific condition holds. Kind 0 fires when a Boolean flag is still false and sets it
 * first, kind 1 fires when the state holds a BrowseCategoryClick event, and any other kind fires
 * when the PlayerState is active. create copies the callback, state and kind onto a new
 * continuation, and invoke calls create and then invokeSuspend directly. No body suspends, so each
 * run finishes in one step and returns Unit.
 */
package app.ui.content;

import androidx.compose.runtime.MutableState;

import app.artist.PlayerState;

import app.cast.BrowseCategoryClick;
import app.cast.Events;

import app.prefs.ResultKt;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.CoroutineScope;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.Unit;

public final class StateWatcher extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * 0 selects the once-only flag check, 1 the event check, and any other value the player-state
     * check.
     */
    public final int kind;
    public final Function0 callback;
    public final MutableState state;

    public StateWatcher(Function0 function0, MutableState mutableState, Continuation continuation, int i10) {
        // Arity 2 matches the scope-plus-continuation shape of invoke.
        super(2, continuation);
        this.kind = i10;
        this.callback = function0;
        this.state = mutableState;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        switch (this.kind) {
            case 0:
                return new StateWatcher(this.callback, this.state, continuation, 0);
            case 1:
                return new StateWatcher(this.callback, this.state, continuation, 1);
            default:
                return new StateWatcher(this.callback, this.state, continuation, 2);
        }
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Continuation continuation = (Continuation) obj2;
        switch (this.kind) {
            case 0:
                StateWatcher suspendLambda = (StateWatcher) create((CoroutineScope) obj, continuation);
                Unit unit = Unit.INSTANCE;
                suspendLambda.invokeSuspend(unit);
                return unit;
            case 1:
                StateWatcher suspendLambda2 = (StateWatcher) create((CoroutineScope) obj, continuation);
                Unit unit2 = Unit.INSTANCE;
                suspendLambda2.invokeSuspend(unit2);
                return unit2;
            default:
                StateWatcher suspendLambda3 = (StateWatcher) create((CoroutineScope) obj, continuation);
                Unit unit3 = Unit.INSTANCE;
                suspendLambda3.invokeSuspend(unit3);
                return unit3;
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        switch (this.kind) {
            case 0:
                CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                // The incoming result is checked before the state is read, so a failed resume does
                // not reach the callback.
                ResultKt.requireSuccess(obj);
                // Fire the callback only once, the first time this runs.
                if (!(Boolean) this.state.getValue()) {
                    // Setting the flag before invoking the callback means a later run sharing this
                    // state skips, even if the callback throws.
                    this.state.setValue(Boolean.TRUE);
                    this.callback.invoke();
                    return Unit.INSTANCE;
                }
                return Unit.INSTANCE;
            case 1:
                CoroutineSingletons coroutineSingletons2 = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.requireSuccess(obj);
                // The value is cast to Events and then type-tested, so a null value fails the test
                // and skips the callback.
                if ((Events) this.state.getValue() instanceof BrowseCategoryClick) {
                    this.callback.invoke();
                    return Unit.INSTANCE;
                }
                return Unit.INSTANCE;
            default:
                CoroutineSingletons coroutineSingletons3 = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.requireSuccess(obj);
                // A null PlayerState here would throw NullPointerException on reading active, so
                // this state must always hold a value.
                if (((PlayerState) this.state.getValue()).active) {
                    this.callback.invoke();
                    return Unit.INSTANCE;
                }
                return Unit.INSTANCE;
        }
    }
}
