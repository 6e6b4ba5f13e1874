/*
 * Coroutine body that writes the string RELAY under PreferenceKeys.RELAY_KEY into a
 * MutablePreferences. invoke first builds a fresh instance through create, which binds the
 * preferences argument. It then runs invokeSuspend at once, and that finishes without suspending.
 */
package app.ui2;

import androidx.datastore.preferences.core.MutablePreferences;

import app.prefs.ResultUtils;
import app.settings.PreferenceKeys;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class SetRelayPreferenceAction extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Holds the MutablePreferences bound by create. invokeSuspend casts it back, so it must be set
     * before invokeSuspend runs.
     */
    public Object preferences;

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Continuation create(Object obj, Continuation continuation) {
        // The arity 2 matches the two-argument invoke, and the new instance carries the caller's
        // continuation.
        SetRelayPreferenceAction setRelayPreferenceAction = new SetRelayPreferenceAction(2, continuation);
        setRelayPreferenceAction.preferences = obj;
        return setRelayPreferenceAction;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // The first argument must be a MutablePreferences and the second a Continuation, or the
        // casts throw ClassCastException.
        SetRelayPreferenceAction setRelayPreferenceAction = (SetRelayPreferenceAction) create((MutablePreferences) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        setRelayPreferenceAction.invokeSuspend(unit);
        return unit;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        MutablePreferences mutablePreferences = (MutablePreferences) this.preferences;
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the resumed value is a failure, so nothing is written in that case.
        ResultUtils.throwOnFailure(obj);
        mutablePreferences.set(PreferenceKeys.RELAY_KEY, "RELAY");
        return Unit.INSTANCE;
    }

    public SetRelayPreferenceAction(int i, Continuation continuation) {
        super(i, continuation);
    }
}
