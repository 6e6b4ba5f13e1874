/*
 * Stores an enum choice in DataStore preferences as a suspend lambda over MutablePreferences. A
 * Function2 caller passes the preferences and a continuation to invoke. invoke builds a fresh
 * instance through create, which records the preferences in the prefs field, and then runs
 * invokeSuspend at once. That step writes the enum constant's name under key and returns a0_2.a
 * without suspending.
 */
package app.settings;

import androidx.datastore.preferences.core.MutablePreferences;
import androidx.datastore.preferences.core.Preferences;

import kotlin.jvm.functions.Function2;
import app.prefs.r8_2;
import lh.a0_2;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class SavePreferenceEnum extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Preferences.Key key;
    public final Enum value;
    /**
     * Assigned only by create; invokeSuspend casts it to MutablePreferences, so create must run
     * before invokeSuspend.
     */
    public Object prefs;

    public SavePreferenceEnum(Preferences.Key key, Enum value, Continuation continuation) {
        super(2, continuation);
        this.key = key;
        this.value = value;
    }

    @Override
    public final Continuation create(Object value2, Continuation continuation) {
        SavePreferenceEnum savePreferenceBoolean = new SavePreferenceEnum(key, value, continuation);
        savePreferenceBoolean.prefs = value2;
        return savePreferenceBoolean;
    }

    @Override
    public final Object invoke(Object value2, Object obj) {
        // value2 must be a MutablePreferences and obj a Continuation, or these casts throw
        // ClassCastException before anything is written.
        SavePreferenceEnum savePreferenceBoolean = (SavePreferenceEnum) create((MutablePreferences) value2, (Continuation) obj);
        kotlin.Unit unit = a0_2.a;
        savePreferenceBoolean.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        MutablePreferences mutablePreferences = (MutablePreferences) prefs;
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        r8_2.K(obj);
        // name() gives the declared constant name, so renaming an enum constant changes the string
        // saved from then on.
        mutablePreferences.set(key, value.name());
        return a0_2.a;
    }
}
