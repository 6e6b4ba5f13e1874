/*
 * Suspend lambda with the same shape as StoreEnumPreference: the preferences receiver passed to
 * create is kept in p$, and invokeSuspend sets $key to the enum's name() string on it. No step
 * suspends, so invoke finishes the write before returning.
 */
package app.library2;

import androidx.datastore.preferences.core.MutablePreferences;
import androidx.datastore.preferences.core.Preferences;
import app.prefs.r8_2;

public final class StoreEnumPreferenceSecond extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final Enum $value;
    public final Preferences.Key $key;
    public Object p$;

    public StoreEnumPreferenceSecond(Preferences.Key key, Enum value, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.$key = key;
        this.$value = value;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        StoreEnumPreferenceSecond storeEnumPreferenceSecond = new StoreEnumPreferenceSecond(this.$key, this.$value, continuation);
        // Each call gets a fresh instance carrying the same key and value, so one lambda can be
        // applied to several receivers.
        storeEnumPreferenceSecond.p$ = obj;
        return storeEnumPreferenceSecond;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        // r8_2.K gets the incoming result before the preferences are touched.
        r8_2.K(obj);
        ((MutablePreferences) this.p$).set(this.$key, this.$value.name());
        return lh.a0_2.a;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // invoke casts its first argument to MutablePreferences, so any other receiver type throws
        // ClassCastException here.
        StoreEnumPreferenceSecond storeEnumPreferenceSecond = (StoreEnumPreferenceSecond) create((MutablePreferences) obj, (kotlin.coroutines.Continuation) obj2);
        kotlin.Unit unit = lh.a0_2.a;
        storeEnumPreferenceSecond.invokeSuspend(unit);
        return unit;
    }
}
