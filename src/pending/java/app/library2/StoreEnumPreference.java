package app.library2;

import androidx.datastore.preferences.core.MutablePreferences;
import androidx.datastore.preferences.core.Preferences;
import app.prefs.r8_2;

/**
 * Suspend block for a DataStore edit that stores an enum under $key as its name() string.
 */
public final class StoreEnumPreference extends rh.i_2 implements ai.e_2 {
    public final Enum $value;
    public final Preferences.Key $key;
    public Object p$;

    public StoreEnumPreference(Preferences.Key key, Enum value, ph.c_2 continuation) {
        super(2, continuation);
        this.$key = key;
        this.$value = value;
    }

    @Override
    public final ph.c_2 create(Object obj, ph.c_2 continuation) {
        StoreEnumPreference storeEnumPreference = new StoreEnumPreference(this.$key, this.$value, continuation);
        // The MutablePreferences being edited arrives as the receiver and is kept in p$ for
        // invokeSuspend.
        storeEnumPreference.p$ = obj;
        return storeEnumPreference;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        qh.a_2 coroutineSingletons = qh.a_2.COROUTINE_SUSPENDED;
        // Rethrows if obj carries a failure before the write happens.
        r8_2.K(obj);
        ((MutablePreferences) this.p$).set(this.$key, this.$value.name());
        return lh.a0_2.a;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // invoke runs the whole body at once; it never suspends.
        StoreEnumPreference storeEnumPreference = (StoreEnumPreference) create((MutablePreferences) obj, (ph.c_2) obj2);
        lh.a0_2 unit = lh.a0_2.a;
        storeEnumPreference.invokeSuspend(unit);
        return unit;
    }
}
