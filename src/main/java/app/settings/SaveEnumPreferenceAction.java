/*
 * Coroutine body for a preferences edit: given a MutablePreferences, it writes the enum value's
 * constant name under the stored key and completes with Unit. create copies key and value into a
 * new instance and stores the incoming preferences in that instance's preferences field, which
 * invokeSuspend then reads, so invokeSuspend must run on an instance made by create.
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

public final class SaveEnumPreferenceAction extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Preferences.Key key;
    /**
     * Null on an instance built by the constructor; only create fills it.
     */
    public Object preferences;
    public final Enum value;

    public SaveEnumPreferenceAction(Preferences.Key key, Enum enumR, Continuation continuation) {
        super(2, continuation);
        this.key = key;
        this.value = enumR;
    }

    @Override
    public final Continuation create(Object object, Continuation continuation) {
        SaveEnumPreferenceAction saveEnumPreferenceAction = new SaveEnumPreferenceAction(this.key, this.value, continuation);
        saveEnumPreferenceAction.preferences = object;
        return saveEnumPreferenceAction;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        MutablePreferences mutablePreferences = (MutablePreferences)object;
        Continuation continuation = (Continuation)object2;
        SaveEnumPreferenceAction saveEnumPreferenceAction = (SaveEnumPreferenceAction)this.create(mutablePreferences, continuation);
        Unit unit = Unit.INSTANCE;
        // Runs the edit synchronously and returns Unit without suspending.
        saveEnumPreferenceAction.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        MutablePreferences mutablePreferences = (MutablePreferences)this.preferences;
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        r8_2.K(object);
        // The enum is stored by its constant name.
        String string = this.value.name();
        // For example a constant DARK is stored as DARK; renaming a constant leaves values already
        // saved under the old name.
        mutablePreferences.set(this.key, string);
        return Unit.INSTANCE;
    }
}
