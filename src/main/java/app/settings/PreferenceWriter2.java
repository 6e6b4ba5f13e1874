/*
 * Stores an enum constant's name in a DataStore MutablePreferences under a fixed key. Calling
 * invoke makes a fresh copy through create, with the preferences set as its receiver. It then runs
 * invokeSuspend on that copy at once, and that run writes the value without ever suspending.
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

public final class PreferenceWriter2 extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Set only by create. It must hold a MutablePreferences before invokeSuspend runs, because
     * invokeSuspend casts it straight away.
     */
    public Object receiver;
    public final Preferences.Key key;
    public final Enum value;

    public PreferenceWriter2(Preferences.Key key, Enum value, Continuation continuation) {
        super(2, continuation);
        this.key = key;
        this.value = value;
    }

    @Override
    public final Object invoke(Object preferences, Object completion) {
        PreferenceWriter2 preferenceWriter2 = (PreferenceWriter2) create((MutablePreferences) preferences, (Continuation) completion);
        Unit unit = Unit.INSTANCE;
        // The return value of invokeSuspend is ignored, and Unit is returned in its place.
        preferenceWriter2.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        MutablePreferences mutablePreferences = (MutablePreferences) this.receiver;
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        r8_2.K(result);
        // Stores the name string, not the ordinal. A constant named LEFT is saved as "LEFT", so
        // renaming a constant makes earlier saved values stop matching.
        mutablePreferences.set(this.key, this.value.name());
        return Unit.INSTANCE;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        // The key and value are carried over, so each copy writes the same pair into whatever
        // preferences it is given.
        PreferenceWriter2 preferenceWriter2 = new PreferenceWriter2(this.key, this.value, continuation);
        preferenceWriter2.receiver = value;
        return preferenceWriter2;
    }
}
