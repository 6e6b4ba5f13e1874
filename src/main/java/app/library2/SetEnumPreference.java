/*
 * Writes an enum value into DataStore MutablePreferences under a fixed key, packaged as a
 * two-argument suspend lambda. create binds the MutablePreferences to a new instance, and invoke
 * runs that instance's invokeSuspend at once. Nothing suspends, so the write is done before invoke
 * returns.
 */
package app.library2;

import androidx.datastore.preferences.core.MutablePreferences;
import androidx.datastore.preferences.core.Preferences;

import app.prefs.r8_2;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class SetEnumPreference extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Set by create; invokeSuspend casts it to MutablePreferences, so it must be assigned before
     * that runs.
     */
    public Object preferences;
    public final Preferences.Key key;
    public final Enum value;

    public SetEnumPreference(Preferences.Key key, Enum value, Continuation continuation) {
        super(2, continuation);
        this.key = key;
        this.value = value;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        SetEnumPreference setEnumPreference = new SetEnumPreference(this.key, this.value, continuation);
        setEnumPreference.preferences = obj;
        return setEnumPreference;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        SetEnumPreference setEnumPreference = (SetEnumPreference) create((MutablePreferences) obj, (Continuation) obj2);
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        setEnumPreference.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        MutablePreferences mutablePreferences = (MutablePreferences) this.preferences;
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        r8_2.K(obj);
        // The constant's name() is what gets stored, so renaming an enum constant changes the
        // string written under key.
        String name = this.value.name();
        mutablePreferences.set(this.key, name);
        return kotlin.Unit.INSTANCE;
    }
}
