package app.core4;

import androidx.datastore.preferences.core.MutablePreferences;

import app.settings.PreferenceKeys;
import app.prefs.ResultChecks;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

// Stores true under the FLAG_ACTIVE preference key.
public final class SetFlagTruePreferenceAction2 extends SuspendLambda implements Function2<Object, Object, Object> {

    public Object preferences;

    public SetFlagTruePreferenceAction2(int i10, Continuation continuation) {
        super(i10, continuation);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Arity is fixed at 2 regardless of the constructor argument.
        SetFlagTruePreferenceAction2 setFlagTruePreferenceAction2 = new SetFlagTruePreferenceAction2(2, continuation);
        setFlagTruePreferenceAction2.preferences = obj;
        return setFlagTruePreferenceAction2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        SetFlagTruePreferenceAction2 setFlagTruePreferenceAction2 = (SetFlagTruePreferenceAction2) create((MutablePreferences) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        setFlagTruePreferenceAction2.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultChecks.throwOnFailure(obj);
        ((MutablePreferences) this.preferences).set(PreferenceKeys.FLAG_ACTIVE, Boolean.TRUE);
        return Unit.INSTANCE;
    }
}
