/*
 * A suspend lambda that writes the enum value's constant name into mutable preferences under the
 * given string key. invoke casts the preferences and the continuation, create builds a fresh
 * instance holding them, and invokeSuspend makes the single set call and returns Unit without
 * suspending.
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

public final class EnumPreferenceWriter extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Enum<?> $value;
    public final Preferences.Key<String> key;
    public Object preferences;

    public EnumPreferenceWriter(Preferences.Key<String> key, Enum<?> value, Continuation continuation) {
        super(2, continuation);
        this.key = key;
        this.$value = value;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        EnumPreferenceWriter enumPreferenceWriter = new EnumPreferenceWriter(this.key, this.$value, continuation);
        // The receiver is kept here because invokeSuspend takes only the resume result and reads
        // the preferences from this field.
        enumPreferenceWriter.preferences = obj;
        return enumPreferenceWriter;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((EnumPreferenceWriter) create((MutablePreferences) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Any failure passed in as the resume result is thrown before the preference is written.
        ResultKt.throwOnFailure(obj);
        ((MutablePreferences) this.preferences).set(this.key, this.$value.name());
        return Unit.INSTANCE;
    }
}
