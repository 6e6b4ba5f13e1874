/*
 * Writes one enum value into a preferences edit as the constant's name string. It runs as a
 * suspend lambda whose receiver is the MutablePreferences being edited. create makes a fresh copy
 * bound to the same key and value and records the preferences object; invoke builds that copy and
 * runs its body at once; invokeSuspend performs the write.
 */
package app.ui2;

import kotlin.jvm.functions.Function2;
import androidx.datastore.preferences.core.MutablePreferences;
import androidx.datastore.preferences.core.Preferences;

import app.prefs.ResultChecks;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class SetEnumPreferenceAction extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Preferences.Key key;
    public final Enum value;
    /**
     * Set only by create, and cast to MutablePreferences in invokeSuspend, so the body must run on
     * an instance produced by create.
     */
    public Object mutablePrefs;

    public SetEnumPreferenceAction(Preferences.Key key, Enum value, Continuation continuation) {
        super(2, continuation);
        this.key = key;
        this.value = value;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        SetEnumPreferenceAction setEnumPreferenceAction = new SetEnumPreferenceAction(this.key, this.value, continuation);
        setEnumPreferenceAction.mutablePrefs = obj;
        return setEnumPreferenceAction;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        MutablePreferences value = (MutablePreferences) obj;
        Continuation continuation = (Continuation) obj2;
        SetEnumPreferenceAction setEnumPreferenceAction = (SetEnumPreferenceAction) create(value, continuation);
        Unit unit = Unit.INSTANCE;
        // The body never suspends, so its return value is dropped and Unit is returned directly.
        setEnumPreferenceAction.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        MutablePreferences set = (MutablePreferences) this.mutablePrefs;
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultChecks.throwOnFailure(obj);
        // Stores name(), not the ordinal. A constant GRID is saved as "GRID", and renaming a
        // constant changes the string that later writes produce.
        String name = this.value.name();
        set.set(this.key, name);
        return Unit.INSTANCE;
    }
}
