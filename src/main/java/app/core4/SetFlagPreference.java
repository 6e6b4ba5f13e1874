/*
 * Edit block that writes true under flagKey. invoke builds a copy through create, putting the
 * preferences in L$0, and runs its body at once, returning Unit.
 */
package app.core4;

import androidx.datastore.preferences.core.MutablePreferences;

import app.settings.PreferenceKeys;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

/** Sets the flag preference to true. */
public final class SetFlagPreference extends SuspendLambda implements Function2<MutablePreferences, Object, Object> {
    /**
     * Null until create fills it; invokeSuspend calls set on it, so only copies from create can
     * run.
     */
    public Object L$0;

    /**
     * The arity given here applies only to this instance; copies from create always use 2.
     */
    public SetFlagPreference(int arity, Continuation completion) {
        super(arity, completion);
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        SetFlagPreference invocation = new SetFlagPreference(2, completion);
        invocation.L$0 = value;
        return invocation;
    }

    @Override
    public final Object invoke(MutablePreferences mm, Object value) {
        SetFlagPreference invocation = (SetFlagPreference) create(mm, (Continuation) value);
        Unit unit = Unit.INSTANCE;
        invocation.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        MutablePreferences $this$edit =
                (MutablePreferences) this.L$0;
        CoroutineSingletons coroutine_suspended =
                CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        // Writing true again is harmless: a key already true keeps the same value.
        $this$edit.set(PreferenceKeys.flagKey, Boolean.TRUE);
        return Unit.INSTANCE;
    }
}
