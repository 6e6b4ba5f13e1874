/*
 * One-argument suspend lambda that runs a single no-argument action on its target, picked by kind:
 * reload, loadGenre, retry, reset, reload, run, or the static SliderRange.update. invoke builds a
 * fresh copy through create with the given continuation and runs it with Unit, and invokeSuspend
 * makes the call and returns Unit without suspending. kind and target travel together into every
 * copy, so a target whose type does not match kind fails with a ClassCastException in create.
 */
package app.prefs;

import app.slider.SliderRange;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;

public final class SuspendActionRunner extends SuspendLambda implements Function1 {
    /**
     * 0 to 5 select the named view model or action types; any other value falls to the SliderRange
     * branch, and create turns it into 6.
     */
    public final int kind;
    /**
     * Typed only as Object; its real type must match kind, e.g. a ThemeViewModel with kind 3.
     */
    public final Object target;

    public SuspendActionRunner(Object target, Continuation completion, int kind) {
        super(1, completion);
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Continuation create(Continuation completion) {
        // Each branch casts target before copying, so kind 1 with a RetryAction throws here,
        // before any action runs.
        switch (kind) {
            case 0: {
                return new SuspendActionRunner((ViewModeCollect2) target, completion, 0);
            }
            case 1: {
                return new SuspendActionRunner((GenreDetailViewModel) target, completion, 1);
            }
            case 2: {
                return new SuspendActionRunner((RetryAction) target, completion, 2);
            }
            case 3: {
                return new SuspendActionRunner((ThemeViewModel) target, completion, 3);
            }
            case 4: {
                return new SuspendActionRunner((GenreViewModel) target, completion, 4);
            }
            case 5: {
                return new SuspendActionRunner((SearchActions) target, completion, 5);
            }
            default: {
                // Any kind outside 0 to 5 ends here and the copy gets kind 6; e.g. a runner built
                // with 9 yields a copy with 6, which still takes the default branch later.
                return new SuspendActionRunner((SliderRange) target, completion, 6);
            }
        }
    }

    @Override
    public final Object invoke(Object object) {
        // All seven branches do the same thing; the switch only repeats one step per kind.
        switch (kind) {
            case 0: {
                return ((SuspendActionRunner) this.create((Continuation) object)).invokeSuspend(Unit.INSTANCE);
            }
            case 1: {
                return ((SuspendActionRunner) this.create((Continuation) object)).invokeSuspend(Unit.INSTANCE);
            }
            case 2: {
                return ((SuspendActionRunner) this.create((Continuation) object)).invokeSuspend(Unit.INSTANCE);
            }
            case 3: {
                return ((SuspendActionRunner) this.create((Continuation) object)).invokeSuspend(Unit.INSTANCE);
            }
            case 4: {
                return ((SuspendActionRunner) this.create((Continuation) object)).invokeSuspend(Unit.INSTANCE);
            }
            case 5: {
                return ((SuspendActionRunner) this.create((Continuation) object)).invokeSuspend(Unit.INSTANCE);
            }
            default: {
                return ((SuspendActionRunner) this.create((Continuation) object)).invokeSuspend(Unit.INSTANCE);
            }
        }
    }

    @Override
    public final Object invokeSuspend(Object object) {
        switch (kind) {
            case 0: {
                CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                // checkResult runs first, so if it throws the action is skipped.
                ResultChecks.checkResult(object);
                ((ViewModeCollect2) target).reload();
                return Unit.INSTANCE;
            }
            case 1: {
                CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultChecks.checkResult(object);
                ((GenreDetailViewModel) target).loadGenre();
                return Unit.INSTANCE;
            }
            case 2: {
                CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultChecks.checkResult(object);
                ((RetryAction) target).retry();
                return Unit.INSTANCE;
            }
            case 3: {
                CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultChecks.checkResult(object);
                ((ThemeViewModel) target).reset();
                return Unit.INSTANCE;
            }
            case 4: {
                CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultChecks.checkResult(object);
                ((GenreViewModel) target).reload();
                return Unit.INSTANCE;
            }
            case 5: {
                CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultChecks.checkResult(object);
                ((SearchActions) target).run();
                return Unit.INSTANCE;
            }
            default: {
                CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultChecks.checkResult(object);
                // Unlike the other branches, this is a static call that receives the target as its
                // argument.
                SliderRange.update((SliderRange) target);
                return Unit.INSTANCE;
            }
        }
    }
}
