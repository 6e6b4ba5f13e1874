package app.settings;

import androidx.datastore.preferences.core.MutablePreferences;
import androidx.datastore.preferences.core.Preferences;

import app.prefs.r8_2;

// Stores the enum's name under the given preference key.
public final class SetEnumPreference extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final Preferences.Key key;
    public Object preferences;
    public final Enum value;

    public SetEnumPreference(Preferences.Key key, Enum enumValue, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.key = key;
        this.value = enumValue;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation completion) {
        SetEnumPreference continuation = new SetEnumPreference(this.key, this.value, completion);
        continuation.preferences = obj;
        return continuation;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The cast requires obj to be MutablePreferences; a different type throws
        // ClassCastException.
        SetEnumPreference continuation = (SetEnumPreference) create((MutablePreferences) obj, (kotlin.coroutines.Continuation) obj2);
        lh.a0_2 unit = lh.a0_2.a;
        continuation.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        // K is applied to the incoming result before the write, so an earlier failure stops the
        // write from happening.
        r8_2.K(obj);
        ((MutablePreferences) this.preferences).set(this.key, this.value.name());
        return lh.a0_2.a;
    }
}
