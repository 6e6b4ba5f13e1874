package app.prefs;

import androidx.datastore.preferences.core.MutablePreferences;
import app.settings.PreferenceKeys;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

/**
 * Edit block that saves a text together with the time it was saved.
 */
public final class SaveTimestampPreferenceAction extends SuspendLambda implements Function2<Object, Object, Object> {
    public final String $text;
    public Object result;

    public SaveTimestampPreferenceAction(String text, Continuation completion) {
        super(2, completion);
        this.$text = text;
    }

    @Override
    public final Continuation create(Object receiver, Continuation completion) {
        // A fresh copy per invocation gives each edit its own preferences receiver.
        SaveTimestampPreferenceAction saveTimestampPreferenceAction = new SaveTimestampPreferenceAction(this.$text, completion);
        saveTimestampPreferenceAction.result = receiver;
        return saveTimestampPreferenceAction;
    }

    @Override
    public final Object invoke(Object preferences, Object completion) {
        return ((SaveTimestampPreferenceAction) create((MutablePreferences) preferences, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows a failed resume result before writing, so neither key changes on failure.
        CoroutineResults.throwOnFailure(result);
        MutablePreferences mutablePreferences = (MutablePreferences) this.result;
        mutablePreferences.set(PreferenceKeys.SAVED_TEXT, this.$text);
        // The timestamp is wall-clock milliseconds taken when the edit runs, not when the action
        // was built. Both keys are written in one edit, so they are stored together.
        mutablePreferences.set(PreferenceKeys.SAVED_TEXT_TIME, new Long(System.currentTimeMillis()));
        return Unit.INSTANCE;
    }
}
