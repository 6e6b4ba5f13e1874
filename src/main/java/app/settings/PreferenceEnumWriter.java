/*
 * Writes one enum into a preferences store as its name string; it serves as the suspendable edit
 * block that receives a MutablePreferences. invoke builds a fresh copy through create, which binds
 * the preferences object being edited. It then runs invokeSuspend once, with no suspension point,
 * and returns Unit.
 */
package app.settings;

import androidx.datastore.preferences.core.MutablePreferences;
import androidx.datastore.preferences.core.Preferences;
import app.prefs.r8_2;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class PreferenceEnumWriter extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Enum $enumValue;
    public final Preferences.Key $prefKey;
    /**
     * Holds the MutablePreferences passed to create; invokeSuspend casts it back, so create must
     * run before invokeSuspend.
     */
    public Object rpCollectorSuspendState;

    public PreferenceEnumWriter(Preferences.Key key, Enum enumValue, Continuation continuation) {
        super(2, continuation);
        this.$prefKey = key;
        this.$enumValue = enumValue;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // A new instance per call keeps the captured key and enum while binding each edit to its
        // own target object.
        PreferenceEnumWriter preferenceEnumWriter = new PreferenceEnumWriter(this.$prefKey, this.$enumValue, continuation);
        preferenceEnumWriter.rpCollectorSuspendState = obj;
        return preferenceEnumWriter;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((PreferenceEnumWriter) create((MutablePreferences) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        r8_2.K(obj);
        // store the enum under the key by its name
        ((MutablePreferences) this.rpCollectorSuspendState).set(this.$prefKey, this.$enumValue.name());
        return Unit.INSTANCE;
    }
}
