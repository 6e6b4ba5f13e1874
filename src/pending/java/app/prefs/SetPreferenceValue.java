package app.prefs;

import androidx.datastore.preferences.core.MutablePreferences;
import androidx.datastore.preferences.core.Preferences;
import app.settings.PreferenceKeys;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

/** Writes the captured string into the preferences under {@link PreferenceKeys#KEY}. */
public final class SetPreferenceValue extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Set only through create, so invokeSuspend must never run on an instance built by the
     * constructor alone.
     */
    public Object preferences;
    public final String $value;

    public SetPreferenceValue(String str, Continuation continuation) {
        super(2, continuation);
        this.$value = str;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        SetPreferenceValue setPreferenceValue = new SetPreferenceValue(this.$value, continuation);
        setPreferenceValue.preferences = obj;
        return setPreferenceValue;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Each call builds a fresh instance bound to the given preferences, so one lambda can be
        // reused across edits.
        SetPreferenceValue setPreferenceValue = (SetPreferenceValue) create((MutablePreferences) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        setPreferenceValue.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed resumption is rethrown here before any write, so the preferences are left
        // untouched.
        ResultHelpers.throwOnFailure(obj);
        MutablePreferences mutablePreferences = (MutablePreferences) preferences;
        Preferences.Key<String> key = PreferenceKeys.KEY;
        // Overwrites any earlier value under the key; the write never suspends, so Unit is
        // returned directly.
        mutablePreferences.set(key, this.$value);
        return Unit.INSTANCE;
    }
}
