package app.library;

import androidx.datastore.preferences.core.MutablePreferences;
import androidx.datastore.preferences.core.Preferences;
import kotlin.ResultKt;

/**
 * Preference edit block that writes one enum value as a string.
 */
public final class SetEnumPreferenceEight extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final Preferences.Key<String> $key;
    public final Enum<?> $value;
    public Object L$0;

    /**
     * The key must be a String key because the stored form is the constant's name, not its
     * ordinal.
     */
    public SetEnumPreferenceEight(Preferences.Key<String> key, Enum<?> value, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.$key = key;
        this.$value = value;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        // Each call gets a fresh instance so the MutablePreferences in L$0 is never shared between
        // edits.
        SetEnumPreferenceEight setEnumPreferenceEight = new SetEnumPreferenceEight(this.$key, this.$value, continuation);
        setEnumPreferenceEight.L$0 = obj;
        return setEnumPreferenceEight;
    }

    @Override
    public final Object invoke(Object mutablePreferences, Object continuation) {
        return ((SetEnumPreferenceEight) create((MutablePreferences) mutablePreferences, (kotlin.coroutines.Continuation) continuation)).invokeSuspend(lh.a0_2.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows a failure passed in on resumption before any write happens.
        ResultKt.throwOnFailure(obj);
        // Stores the enum constant's name under the key
        ((MutablePreferences) this.L$0).set(this.$key, this.$value.name());
        return lh.a0_2.a;
    }
}
