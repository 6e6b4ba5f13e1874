/*
 * Suspend lambda that writes an enum's name into DataStore MutablePreferences under a fixed key.
 * create stores the preferences receiver in p$. invokeSuspend does the write in one step without
 * suspending. invoke chains the two for a direct call.
 */
package app.library2;

import androidx.datastore.preferences.core.MutablePreferences;
import androidx.datastore.preferences.core.Preferences;
import app.prefs.r8_2;

public final class StoreEnumPreference extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    /**
     * Stored through name(), so a saved value only matches a constant whose name has not changed.
     */
    public final Enum $value;
    public final Preferences.Key $key;
    public Object p$;

    public StoreEnumPreference(Preferences.Key key, Enum value, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.$key = key;
        this.$value = value;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        StoreEnumPreference storeEnumPreference = new StoreEnumPreference(this.$key, this.$value, continuation);
        // The receiver must be a MutablePreferences, because invokeSuspend casts p$ to that type.
        storeEnumPreference.p$ = obj;
        return storeEnumPreference;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        r8_2.K(obj);
        ((MutablePreferences) this.p$).set(this.$key, this.$value.name());
        return lh.a0_2.a;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        StoreEnumPreference storeEnumPreference = (StoreEnumPreference) create((MutablePreferences) obj, (kotlin.coroutines.Continuation) obj2);
        kotlin.Unit unit = lh.a0_2.a;
        // The write runs at once and invoke returns Unit; this invokeSuspend never returns
        // COROUTINE_SUSPENDED.
        storeEnumPreference.invokeSuspend(unit);
        return unit;
    }
}
