/*
 * Writes the chosen theme into a preferences edit as a coroutine body. invoke makes a fresh copy
 * bound to the given MutablePreferences through create, then runs invokeSuspend on that copy,
 * which sets the THEME key.
 */
package app.ui2;

import androidx.datastore.preferences.core.MutablePreferences;

import app.prefs.ResultKt;
import app.settings.PreferenceKeys;
import app.settings.ThemeSource;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.Unit;

public final class PreferenceWriterLambda extends SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public Object prefs;
    public final ThemeSource themeSource;

    public PreferenceWriterLambda(ThemeSource themeSource, Continuation continuation) {
        super(2, continuation);
        this.themeSource = themeSource;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        PreferenceWriterLambda preferenceSetterLambda = new PreferenceWriterLambda(this.themeSource, continuation);
        // The prefs of each call are held on the new copy, not on this object; invokeSuspend reads
        // them back with a cast.
        preferenceSetterLambda.prefs = value;
        return preferenceSetterLambda;
    }

    @Override
    public final Object invoke(Object prefsArg, Object continuationArg) {
        return ((PreferenceWriterLambda) create((MutablePreferences) prefsArg, (Continuation) continuationArg)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        MutablePreferences mutablePreferences = (MutablePreferences) this.prefs;
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the resumed result carries a failure, so nothing is written after an error.
        ResultKt.throwOnFailure(result);
        // Stores the string from name(), so anything reading THEME has to map that string back.
        mutablePreferences.set(PreferenceKeys.THEME, themeSource.name());
        return Unit.INSTANCE;
    }
}
