/*
 * Stores the name of an enum constant under a preferences key, as a suspend lambda over
 * MutablePreferences. invoke calls create to get a fresh instance bound to the given preferences,
 * then runs that instance's invokeSuspend directly with Unit. The body has no suspension point, so
 * the value is already set when invoke returns Unit.
 */
package app.library2;

import androidx.datastore.preferences.core.MutablePreferences;
import androidx.datastore.preferences.core.Preferences;

import app.prefs.r8_2;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class SetEnumPreferenceCopy extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object preferences;
    public final Preferences.Key key;
    public final Enum value;

    public SetEnumPreferenceCopy(Preferences.Key key, Enum value, Continuation continuation) {
        super(2, continuation);
        this.key = key;
        this.value = value;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        SetEnumPreferenceCopy setEnumPreferenceCopy = new SetEnumPreferenceCopy(this.key, this.value, continuation);
        setEnumPreferenceCopy.preferences = obj;
        return setEnumPreferenceCopy;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Each call works on a new instance, so the captured key and value are shared between
        // calls but the preferences field is not.
        SetEnumPreferenceCopy setEnumPreferenceCopy = (SetEnumPreferenceCopy) create((MutablePreferences) obj, (Continuation) obj2);
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        setEnumPreferenceCopy.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        MutablePreferences mutablePreferences = (MutablePreferences) this.preferences;
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        r8_2.K(obj);
        // Writes the String from name(), not the ordinal, so the stored text follows the constant
        // names.
        String name = this.value.name();
        mutablePreferences.set(this.key, name);
        return kotlin.Unit.INSTANCE;
    }
}
