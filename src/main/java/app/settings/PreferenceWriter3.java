/*
 * Writes one enum setting into DataStore preferences as a suspend lambda: invoke calls create to
 * get a fresh instance bound to the MutablePreferences it receives, then runs invokeSuspend at
 * once, which stores value.name() under key and returns Unit without suspending.
 */
package app.settings;

import androidx.datastore.preferences.core.MutablePreferences;
import androidx.datastore.preferences.core.Preferences;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class PreferenceWriter3 extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Enum value;
    public final Preferences.Key key;
    /**
     * Null until create assigns it, so invokeSuspend must run on an instance returned by create;
     * on one built only by the constructor it would call set on null.
     */
    public Object preferences;

    public PreferenceWriter3(Preferences.Key key, Enum value, Continuation continuation) {
        super(2, continuation);
        this.key = key;
        this.value = value;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        PreferenceWriter3 writer = new PreferenceWriter3(this.key, this.value, continuation);
        writer.preferences = obj;
        return writer;
    }

    @Override
    public final Object invoke(Object mutablePreferences, Object continuation) {
        // The first argument is cast to MutablePreferences, so any other type throws
        // ClassCastException before anything is written.
        return ((PreferenceWriter3) create((MutablePreferences) mutablePreferences, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        MutablePreferences mutablePreferences = (MutablePreferences) this.preferences;
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        je.r8_2.K(obj);
        // Stores the enum by its constant name
        String name = this.value.name();
        mutablePreferences.set(this.key, name);
        return Unit.INSTANCE;
    }
}
