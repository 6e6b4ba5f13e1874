/*
 * Suspend block that writes a pending value into preferences. invoke takes a MutablePreferences
 * and a continuation, makes a fresh copy through create, and runs it once to store
 * update.import_json under PreferenceKeys.VERSION.
 */
package app.core4;

import androidx.datastore.preferences.core.MutablePreferences;

import kotlin.jvm.functions.Function2;
import app.settings.PreferenceKeys;
import app.prefs.r8_2;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class PreferencesWriter extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object result;

    public final PendingUpdate update;

    public PreferencesWriter(PendingUpdate pendingUpdate, Continuation continuation) {
        super(2, continuation);
        this.update = pendingUpdate;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // A fresh instance per call keeps the receiver in its own result field, so separate calls
        // do not share it.
        final PreferencesWriter preferencesWriter = new PreferencesWriter(this.update, continuation);
        preferencesWriter.result = obj;
        return preferencesWriter;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((PreferencesWriter) create((MutablePreferences) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        MutablePreferences mutablePreferences = (MutablePreferences) this.result;
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        r8_2.K(obj);
        // Nothing here suspends, so the first call returns Unit directly.
        mutablePreferences.set(PreferenceKeys.VERSION, this.update.import_json);
        return Unit.INSTANCE;
    }
}
