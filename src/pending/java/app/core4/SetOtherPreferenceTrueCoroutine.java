package app.core4;

import androidx.datastore.preferences.core.MutablePreferences;

import ai.e_2;
import app.settings.PreferenceKeys;
import app.prefs.r8_2;
import lh.a0_2;
import ph.c_2;
import qh.a_2;
import rh.i_2;

/**
 * DataStore edit block that sets the acknowledged key to true; a new instance is made for every
 * edit.
 */
public final class SetOtherPreferenceTrueCoroutine extends i_2 implements e_2 {

    public Object prefs;

    @Override
    public final c_2 create(Object obj, c_2 continuation) {
        SetOtherPreferenceTrueCoroutine setOtherPreferenceTrueCoroutine = new SetOtherPreferenceTrueCoroutine(2, continuation);
        setOtherPreferenceTrueCoroutine.prefs = obj;
        return setOtherPreferenceTrueCoroutine;
    }

    @Override // ai.e_2
    public final Object invoke(Object obj, Object obj2) {
        SetOtherPreferenceTrueCoroutine coroutine = (SetOtherPreferenceTrueCoroutine) create((MutablePreferences) obj, (c_2) obj2);
        a0_2 unit = a0_2.a;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        MutablePreferences preferences = (MutablePreferences) this.prefs;
        a_2 coroutineSingletons = a_2.COROUTINE_SUSPENDED;
        // Throws if the previous step failed; the body finishes without suspending.
        r8_2.K(obj);
        preferences.set(PreferenceKeys.acknowledgedKey, Boolean.TRUE);
        return a0_2.a;
    }

    public SetOtherPreferenceTrueCoroutine(int i, c_2 continuation) {
        super(i, continuation);
    }
}
