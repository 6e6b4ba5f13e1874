package app.actions;

import androidx.datastore.preferences.core.MutablePreferences;
import androidx.datastore.preferences.core.Preferences;

/**
 * DataStore edit block that writes one enum preference under a string key.
 */
public final class SavePreferenceEffect extends rh.i_2 implements ai.e_2 {
    public final Enum $value;
    public final Preferences.Key $key;
    public Object preferences;

    public SavePreferenceEffect(Preferences.Key key, Enum value, ph.c_2 continuation) {
        super(2, continuation);
        this.$key = key;
        this.$value = value;
    }

    @Override
    public final ph.c_2 create(Object obj, ph.c_2 continuation) {
        // Each edit gets a new instance that carries the mutable preferences it acts on.
        SavePreferenceEffect savePreferenceEffect = new SavePreferenceEffect(this.$key, this.$value, continuation);
        savePreferenceEffect.preferences = obj;
        return savePreferenceEffect;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        SavePreferenceEffect savePreferenceEffect = (SavePreferenceEffect) create((MutablePreferences) obj, (ph.c_2) obj2);
        lh.a0_2 unit = lh.a0_2.a;
        // The body never suspends, so running it directly completes the edit.
        savePreferenceEffect.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        MutablePreferences mutablePreferences = (MutablePreferences) this.preferences;
        qh.a_2 suspended = qh.a_2.COROUTINE_SUSPENDED;
        // Rethrows if the resumed value is a failure.
        je.r8_2.K(obj);
        // The enum is stored by its constant name.
        String name = this.$value.name();
        mutablePreferences.set(this.$key, name);
        return lh.a0_2.a;
    }
}
