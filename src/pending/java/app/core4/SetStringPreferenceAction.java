package app.core4;

import androidx.datastore.preferences.core.MutablePreferences;

import app.settings.PreferenceKeys;
import app.prefs.ResultChecks;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

// Stores the given string under the VALUE_STRING preference key.
public final class SetStringPreferenceAction extends SuspendLambda implements Function2<Object, Object, Object> {

    public Object preferences;
    public final String value;

    public SetStringPreferenceAction(String str, Continuation continuation) {
        super(2, continuation);
        this.value = str;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        SetStringPreferenceAction setStringPreferenceAction = new SetStringPreferenceAction(this.value, continuation);
        setStringPreferenceAction.preferences = obj;
        return setStringPreferenceAction;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((SetStringPreferenceAction) create((MutablePreferences) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultChecks.throwOnFailure(obj);
        ((MutablePreferences) this.preferences).set(PreferenceKeys.VALUE_STRING, this.value);
        return Unit.INSTANCE;
    }
}
