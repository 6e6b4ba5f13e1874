package app.actions;

import androidx.datastore.preferences.core.MutablePreferences;
import androidx.datastore.preferences.core.Preferences;

/**
 * DataStore edit block that writes one enum preference under a string key.
 */
public final class SavePreferenceEffect extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final Enum $value;
    public final Preferences.Key $key;
    public Object preferences;

    public SavePreferenceEffect(Preferences.Key key, Enum value, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.$key = key;
        this.$value = value;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        // Each edit gets a new instance that carries the mutable preferences it acts on.
        SavePreferenceEffect savePreferenceEffect = new SavePreferenceEffect(this.$key, this.$value, continuation);
        savePreferenceEffect.preferences = obj;
        return savePreferenceEffect;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        SavePreferenceEffect savePreferenceEffect = (SavePreferenceEffect) create((MutablePreferences) obj, (kotlin.coroutines.Continuation) obj2);
        lh.a0_2 unit = lh.a0_2.a;
        // The body never suspends, so running it directly completes the edit.
        savePreferenceEffect.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        MutablePreferences mutablePreferences = (MutablePreferences) this.preferences;
        kotlin.coroutines.intrinsics.CoroutineSingletons suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the resumed value is a failure.
        je.r8_2.K(obj);
        // The enum is stored by its constant name.
        String name = this.$value.name();
        mutablePreferences.set(this.$key, name);
        return lh.a0_2.a;
    }
}
