package app.settings;

import app.actions.SettingsAction;
import app.prefs.r8_2;

/**
 * Wraps a SettingsAction as a two-argument suspend lambda. Kinds 0 and 1 behave identically in
 * every method shown here.
 */
public final class SuspendActionLambda extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final int kind;
    public final SettingsAction action;

    public SuspendActionLambda(SettingsAction settingsAction, kotlin.coroutines.Continuation completion, int kind) {
        super(2, completion);
        this.kind = kind;
        this.action = settingsAction;
    }

    /**
     * Creates a fresh instance for each start, so no label or result state is shared between runs.
     * Any kind other than 0 maps to 1.
     */
    @Override
    public final kotlin.coroutines.Continuation create(Object value, kotlin.coroutines.Continuation completion) {
        switch (this.kind) {
            case 0:
                return new SuspendActionLambda(this.action, completion, 0);
            default:
                return new SuspendActionLambda(this.action, completion, 1);
        }
    }

    /**
     * Runs the body immediately on a new instance and ignores its return value. This always yields
     * lh.a0_2.a, even though the action itself may throw.
     */
    @Override
    public final Object invoke(Object scopeArg, Object continuationArg) {
        int kind = this.kind;
        kotlinx.coroutines.CoroutineScope scope = (kotlinx.coroutines.CoroutineScope) scopeArg;
        kotlin.coroutines.Continuation continuation = (kotlin.coroutines.Continuation) continuationArg;
        switch (kind) {
            case 0: {
                SuspendActionLambda suspendActionLambda = (SuspendActionLambda) create(scope, continuation);
                lh.a0_2 unit = lh.a0_2.a;
                suspendActionLambda.invokeSuspend(unit);
                return unit;
            }
            default: {
                SuspendActionLambda suspendActionLambda = (SuspendActionLambda) create(scope, continuation);
                lh.a0_2 unit = lh.a0_2.a;
                suspendActionLambda.invokeSuspend(unit);
                return unit;
            }
        }
    }

    @Override
    public final Object invokeSuspend(Object value) {
        lh.a0_2 unit = lh.a0_2.a;
        kotlin.coroutines.intrinsics.CoroutineSingletons suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        switch (this.kind) {
            case 0:
                // The incoming value goes through r8_2.K before the action runs. That ordering
                // means the action is never reached if r8_2.K throws.
                r8_2.K(value);
                this.action.run();
                return unit;
            default:
                r8_2.K(value);
                this.action.run();
                return unit;
        }
    }
}
