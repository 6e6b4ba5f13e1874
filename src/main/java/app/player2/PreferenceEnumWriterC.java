/*
 * Suspend lambda that writes one enum setting into MutablePreferences as the constant's name under
 * the captured key. Calling invoke builds a fresh copy through create, which stores the
 * preferences object in state, and then runs invokeSuspend on that copy. The body has no
 * suspension point, so it finishes at once and yields Unit.
 */
package app.player2;

import androidx.datastore.preferences.core.MutablePreferences;
import androidx.datastore.preferences.core.Preferences;

import kotlin.jvm.functions.Function2;
import app.prefs.r8_2;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class PreferenceEnumWriterC extends SuspendLambda implements Function2<Object, Object, Object> {

    public PreferenceEnumWriterC(Preferences.Key key, Enum enumR, Continuation continuation) {
        super(2, continuation);
        this.key = key;
        this.value = enumR;
    }

@Override
    public final Object invokeSuspend(Object obj) {
        MutablePreferences mutablePreferences = (MutablePreferences) this.state;
        r8_2.K(obj);
        // The name is stored rather than the ordinal. A value read back later maps to the same
        // constant only while that constant keeps this name.
        String name = this.value.name();
        Preferences.Key key = this.key;
        mutablePreferences.set(key, name);
        return Unit.INSTANCE;
    }

    @Override
        public final Continuation create(Object obj, Continuation continuation) {
            PreferenceEnumWriterC preferenceEnumWriterC = new PreferenceEnumWriterC(key, value, continuation);
            // State must be set here, before invokeSuspend runs, because the body casts state and
            // writes to it.
            preferenceEnumWriterC.state = obj;
            return preferenceEnumWriterC;
        }

    @Override
        public final Object invoke(Object obj, Object obj2) {
            PreferenceEnumWriterC preferenceEnumWriterC = (PreferenceEnumWriterC) create((MutablePreferences) obj, (Continuation) obj2);
            Unit unit = Unit.INSTANCE;
            preferenceEnumWriterC.invokeSuspend(unit);
            return unit;
        }

    public final Enum value;

    public final Preferences.Key key;

    public Object state;
}
