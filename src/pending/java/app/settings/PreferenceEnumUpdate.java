package app.settings;

import androidx.datastore.preferences.core.MutablePreferences;
import androidx.datastore.preferences.core.Preferences;

/**
 * DataStore edit block that stores an enum under a string key by its name().
 */
public final class PreferenceEnumUpdate extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final Preferences.Key key;
    public Object mutablePrefs;
    public final Enum value;

    public PreferenceEnumUpdate(Preferences.Key key, Enum value, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.key = key;
        this.value = value;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        PreferenceEnumUpdate preferenceEnumUpdate = new PreferenceEnumUpdate(this.key, this.value, continuation);
        preferenceEnumUpdate.mutablePrefs = obj;
        return preferenceEnumUpdate;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        PreferenceEnumUpdate preferenceEnumUpdate = (PreferenceEnumUpdate) create((MutablePreferences) obj, (kotlin.coroutines.Continuation) obj2);
        lh.a0_2 unit = lh.a0_2.a;
        preferenceEnumUpdate.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        MutablePreferences preferences = (MutablePreferences) this.mutablePrefs;
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the resumed value is a failure, before any write happens.
        je.r8_2.K(obj);
        // Storing name() means renaming an enum constant leaves older stored values unreadable as
        // that constant.
        String name = this.value.name();
        preferences.set(this.key, name);
        return lh.a0_2.a;
    }
}
