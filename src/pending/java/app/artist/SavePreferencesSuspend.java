/*
 * Edit block that writes a map's entries as one string under PreferenceKeys.entryListKey in a
 * MutablePreferences receiver, replacing the previous value. create binds a receiver to a new
 * instance and invoke runs the body at once; the body has no suspension point.
 */
package app.artist;

import androidx.datastore.preferences.core.MutablePreferences;
import androidx.datastore.preferences.core.Preferences;

import java.util.Map;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class SavePreferencesSuspend extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object prefs;
    public final Map entries;

    public SavePreferencesSuspend(Map map, Continuation continuation) {
        super(2, continuation);
        this.entries = map;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // The same Map instance is passed on, not a snapshot, so its contents are read only when
        // the body runs.
        SavePreferencesSuspend savePreferencesSuspend = new SavePreferencesSuspend(this.entries, continuation);
        savePreferencesSuspend.prefs = obj;
        return savePreferencesSuspend;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Returns Unit whatever the body returns.
        SavePreferencesSuspend savePreferencesSuspend = (SavePreferencesSuspend) create((MutablePreferences) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        savePreferencesSuspend.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        MutablePreferences mutablePreferences = (MutablePreferences) this.prefs;
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed resume result is rethrown before anything is written.
        ResultKt.throwOnFailure(obj);
        Preferences.Key key = app.settings.PreferenceKeys.entryListKey;
        Map map = MapRegistry.map;
        // Stores the entries one per line.
        mutablePreferences.set(key, mh.m_2.B0((Iterable) this.entries.entrySet(), "\n", null, null, new app.corpus.TextTransform(6), 30));
        return Unit.INSTANCE;
    }
}
