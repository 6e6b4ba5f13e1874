/*
 * Edit block that writes the captured boolean under toggleKey and true under toggleSetKey. invoke
 * builds a copy through create with the preferences in L$0 and runs it at once.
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

/** Stores the toggle value and marks it as set. */
public final class SetBooleanPreferences extends SuspendLambda implements Function2<MutablePreferences, Object, Object> {
    public Object L$0;
    /**
     * Copied into every instance made by create; false is stored just as readily as true.
     */
    public final boolean $toggleValue;

    public SetBooleanPreferences(boolean $toggleValue, Continuation completion) {
        super(2, completion);
        this.$toggleValue = $toggleValue;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        SetBooleanPreferences invocation = new SetBooleanPreferences(this.$toggleValue, completion);
        invocation.L$0 = value;
        return invocation;
    }

    @Override
    public final Object invoke(MutablePreferences mm, Object value) {
        SetBooleanPreferences invocation = (SetBooleanPreferences) create(mm, (Continuation) value);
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
        // With toggleValue false, toggleKey becomes false while toggleSetKey still becomes true.
        $this$edit.set(PreferenceKeys.toggleKey, this.$toggleValue);
        // Both keys are written in the same edit call, so the store commits them together; this
        // one is true whatever toggleValue is.
        $this$edit.set(PreferenceKeys.toggleSetKey, Boolean.TRUE);
        return Unit.INSTANCE;
    }
}
