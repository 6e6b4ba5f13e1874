package app.settings;

import androidx.datastore.preferences.core.MutablePreferences;
import androidx.datastore.preferences.core.Preferences;

import app.prefs.r8_2;

// Stores the enum's name under the given preference key.
public final class SetEnumPreference extends rh.i_2 implements ai.e_2 {
    public final Preferences.Key key;
    public Object preferences;
    public final Enum value;

    public SetEnumPreference(Preferences.Key key, Enum enumValue, ph.c_2 continuation) {
        super(2, continuation);
        this.key = key;
        this.value = enumValue;
    }

    @Override
    public final ph.c_2 create(Object obj, ph.c_2 completion) {
        SetEnumPreference continuation = new SetEnumPreference(this.key, this.value, completion);
        continuation.preferences = obj;
        return continuation;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The cast requires obj to be MutablePreferences; a different type throws
        // ClassCastException.
        SetEnumPreference continuation = (SetEnumPreference) create((MutablePreferences) obj, (ph.c_2) obj2);
        lh.a0_2 unit = lh.a0_2.a;
        continuation.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        qh.a_2 coroutineSingletons = qh.a_2.COROUTINE_SUSPENDED;
        // K is applied to the incoming result before the write, so an earlier failure stops the
        // write from happening.
        r8_2.K(obj);
        ((MutablePreferences) this.preferences).set(this.key, this.value.name());
        return lh.a0_2.a;
    }
}
