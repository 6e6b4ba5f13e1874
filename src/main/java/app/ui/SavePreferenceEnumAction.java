/*
 * Suspend lambda that writes one enum value into a preferences store as the constant's name. The
 * caller supplies key and value at construction. Each run goes through create, which copies them
 * into a fresh instance and attaches the MutablePreferences receiver. invokeSuspend then performs
 * the write and completes with Unit without suspending.
 */
package app.ui;

import androidx.datastore.preferences.core.MutablePreferences;
import androidx.datastore.preferences.core.Preferences;

import app.prefs.ResultKt;

public final class SavePreferenceEnumAction extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public Object preferences;
    public final Preferences.Key key;
    public final Enum value;

    public SavePreferenceEnumAction(Preferences.Key key,
                                    Enum value, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.key = key;
        this.value = value;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object receiver, kotlin.coroutines.Continuation continuation) {
        // The receiver goes into the copy's preferences field, so this object's own field is left
        // untouched.
        SavePreferenceEnumAction action = new SavePreferenceEnumAction(this.key, this.value, continuation);
        action.preferences = receiver;
        return action;
    }

    @Override
    public final Object invoke(Object preferencesArg, Object continuationArg) {
        return ((SavePreferenceEnumAction) create((MutablePreferences) preferencesArg, (kotlin.coroutines.Continuation) continuationArg)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        MutablePreferences mutablePreferences = (MutablePreferences) this.preferences;
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        // The stored string is Enum.name(): a constant DARK is saved as "DARK", so renaming a
        // constant changes what is written under the key.
        String strName = this.value.name();
        mutablePreferences.set(this.key, strName);
        return kotlin.Unit.INSTANCE;
    }
}
