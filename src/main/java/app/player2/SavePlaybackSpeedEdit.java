/*
 * Writes an enum constant's name into a DataStore MutablePreferences under a fixed key, as a
 * two-argument suspend lambda whose body never suspends. create binds a fresh copy to the
 * preferences object it is given, and invoke builds such a copy and runs its body at once,
 * returning Unit.
 */
package app.player2;

import androidx.datastore.preferences.core.MutablePreferences;
import androidx.datastore.preferences.core.Preferences;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class SavePlaybackSpeedEdit extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object prefs;
    public final Preferences.Key key;
    public final Enum value;

    public SavePlaybackSpeedEdit(
            Preferences.Key key, Enum anEnum, Continuation continuation) {
        super(2, continuation);
        this.key = key;
        this.value = anEnum;
    }

    @Override
    public final Continuation create(Object prefs, Continuation continuation) {
        SavePlaybackSpeedEdit edit = new SavePlaybackSpeedEdit(this.key, this.value, continuation);
        // The preferences are set on the copy so that its invokeSuspend can read them.
        edit.prefs = prefs;
        return edit;
    }

    @Override
    public final Object invoke(Object prefs, Object continuation) {
        // The first argument must be a MutablePreferences, or this cast throws ClassCastException.
        SavePlaybackSpeedEdit edit = (SavePlaybackSpeedEdit) create((MutablePreferences) prefs, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        edit.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        MutablePreferences mutablePreferences = (MutablePreferences) this.prefs;
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the resume result is a failure, before anything is written.
        ResultKt.throwOnFailure(result);
        // Stored as the constant's name, so a constant X is saved as the string "X" and must be
        // read back by name.
        String name = this.value.name();
        mutablePreferences.set(this.key, name);
        return Unit.INSTANCE;
    }
}
