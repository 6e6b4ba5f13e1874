/*
 * Suspend block that takes a MutablePreferences, sets PreferenceKeys.acknowledgedKey to true in it
 * and finishes in one step with Unit. invoke casts the first argument to MutablePreferences and
 * builds a fresh instance through create that holds it in prefs. It then runs invokeSuspend
 * straight away.
 */
package app.core4;

import androidx.datastore.preferences.core.MutablePreferences;

import kotlin.jvm.functions.Function2;
import app.settings.PreferenceKeys;
import app.prefs.r8_2;
import lh.a0_2;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class SetOtherPreferenceTrueCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {

    public Object prefs;

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // A new instance per call keeps prefs from being overwritten between calls.
        SetOtherPreferenceTrueCoroutine setOtherPreferenceTrueCoroutine = new SetOtherPreferenceTrueCoroutine(2, continuation);
        setOtherPreferenceTrueCoroutine.prefs = obj;
        return setOtherPreferenceTrueCoroutine;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        SetOtherPreferenceTrueCoroutine coroutine = (SetOtherPreferenceTrueCoroutine) create((MutablePreferences) obj, (Continuation) obj2);
        kotlin.Unit unit = a0_2.a;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        MutablePreferences preferences = (MutablePreferences) this.prefs;
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        r8_2.K(obj);
        // A null preferences object passed to invoke fails here with NullPointerException. Other
        // keys in the preferences are left as they were.
        preferences.set(PreferenceKeys.acknowledgedKey, Boolean.TRUE);
        return a0_2.a;
    }

    public SetOtherPreferenceTrueCoroutine(int i, Continuation continuation) {
        super(i, continuation);
    }
}
