/*
 * A suspend lambda that stores an enum constant's name in mutable preferences under a string key.
 * invoke casts its two arguments, create builds a fresh copy carrying the key, the value and the
 * given preferences, and invokeSuspend writes the entry. Because name() is what gets stored,
 * reading it back needs a lookup by constant name.
 */
package app.playback.ui;

import kotlin.jvm.functions.Function2;

import androidx.datastore.preferences.core.MutablePreferences;
import androidx.datastore.preferences.core.Preferences;

import app.prefs.ResultKt;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class EnumPreferenceSaver extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Enum<?> $this_savePreference;
    public final Preferences.Key<String> key;
    /**
     * Stays null until create assigns the receiver, so invokeSuspend must not run on an instance
     * built by the constructor alone.
     */
    public Object preferences;

    public EnumPreferenceSaver(Preferences.Key<String> key, Enum<?> value, Continuation continuation) {
        super(2, continuation);
        this.key = key;
        this.$this_savePreference = value;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        EnumPreferenceSaver enumpreferencesaver = new EnumPreferenceSaver(this.key, this.$this_savePreference, continuation);
        enumpreferencesaver.preferences = obj;
        return enumpreferencesaver;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((EnumPreferenceSaver) create((MutablePreferences) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed resume result is rethrown here, before any write happens.
        ResultKt.throwOnFailure(obj);
        ((MutablePreferences) this.preferences).set(this.key, this.$this_savePreference.name());
        return Unit.INSTANCE;
    }
}
