package app.settings;

import app.prefs.r8_2;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function3;

/**
 * One Function3 suspend class with several no-op bodies picked by variant. Some take a typed
 * argument that is unboxed only for its cast check.
 */
public final class SuspendAction extends SuspendLambda implements Function3<Object, Object, Object, Object> {
    public final int variant;

    public SuspendAction(int arity, Continuation continuation, int variant) {
        super(arity, continuation);
        this.variant = variant;
    }

    @Override
    public final Object invoke(Object receiver, Object argument, Object completion) {
        switch (this.variant) {
            case 0:
                // invoke makes a new instance per call with the caller's completion, so each call
                // runs on its own continuation.
                new SuspendAction(3, (Continuation) completion, 0).invokeSuspend(Unit.INSTANCE);
                return Unit.INSTANCE;
            // Variant 1 returns Boolean.FALSE both here and from invokeSuspend. Callers of this
            // variant see false and never Unit.
            case 1:
                new SuspendAction(3, (Continuation) completion, 1).invokeSuspend(Unit.INSTANCE);
                return Boolean.FALSE;
            case 2: {
                ((Number) argument).intValue();
                Continuation continuation = (Continuation) completion;
                SuspendAction suspendAction = new SuspendAction(3, continuation, 2);
                Unit unit = Unit.INSTANCE;
                suspendAction.invokeSuspend(unit);
                return unit;
            }
            case 3: {
                ((Boolean) argument).booleanValue();
                Continuation continuation = (Continuation) completion;
                SuspendAction suspendAction = new SuspendAction(3, continuation, 3);
                Unit unit = Unit.INSTANCE;
                suspendAction.invokeSuspend(unit);
                return unit;
            }
            case 4: {
                Continuation continuation = (Continuation) completion;
                SuspendAction suspendAction = new SuspendAction(3, continuation, 4);
                Unit unit = Unit.INSTANCE;
                suspendAction.invokeSuspend(unit);
                return unit;
            }
            case 5: {
                ((Number) argument).floatValue();
                Continuation continuation = (Continuation) completion;
                SuspendAction suspendAction = new SuspendAction(3, continuation, 5);
                Unit unit = Unit.INSTANCE;
                suspendAction.invokeSuspend(unit);
                return unit;
            }
            default: {
                Continuation continuation = (Continuation) completion;
                // Every variant from 6 upward runs as 6.
                SuspendAction suspendAction = new SuspendAction(3, continuation, 6);
                Unit unit = Unit.INSTANCE;
                suspendAction.invokeSuspend(unit);
                return unit;
            }
        }
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Each body is synchronous and never returns COROUTINE_SUSPENDED.
        Unit unit = Unit.INSTANCE;
        switch (this.variant) {
            case 0: {
                CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                r8_2.K(result);
                return unit;
            }
            case 1: {
                CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                r8_2.K(result);
                return Boolean.FALSE;
            }
            case 2: {
                CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                r8_2.K(result);
                return unit;
            }
            case 3: {
                CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                r8_2.K(result);
                return unit;
            }
            case 4: {
                CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                r8_2.K(result);
                return unit;
            }
            case 5: {
                CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                r8_2.K(result);
                return unit;
            }
            default: {
                CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                r8_2.K(result);
                return unit;
            }
        }
    }
}
