package app.settings;

import androidx.datastore.preferences.core.MutablePreferences;
import androidx.datastore.preferences.core.Preferences;

import app.prefs.ResultChecks;

/**
 * Coroutine body for a DataStore edit that writes an enum preference.
 */
public final class PreferenceEnumSaver extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public Object L$0;
    public final Preferences.Key $key;
    public final Enum $value;

    /**
     * Key and enum value are captured here and reused by every create call.
     */
    public PreferenceEnumSaver(Preferences.Key key, Enum enumValue, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.$key = key;
        this.$value = enumValue;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        PreferenceEnumSaver preferenceEnumSaver = new PreferenceEnumSaver(this.$key, this.$value, continuation);
        preferenceEnumSaver.L$0 = obj;
        return preferenceEnumSaver;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object mutablePreferences, Object obj) {
        return ((PreferenceEnumSaver) create((MutablePreferences) mutablePreferences, (kotlin.coroutines.Continuation) obj)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    /**
     * The enum is stored by name(), so renaming a constant makes previously saved values no longer
     * match it.
     */
    @Override
    public final Object invokeSuspend(Object obj) {
        MutablePreferences mutablePreferences = (MutablePreferences) this.L$0;
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed resumption result is rethrown before any write happens.
        ResultChecks.throwOnFailure(obj);
        mutablePreferences.set(this.$key, this.$value.name());
        return kotlin.Unit.INSTANCE;
    }
}
