package app.theme;

import androidx.datastore.preferences.core.MutablePreferences;
import androidx.datastore.preferences.core.Preferences;

import ai.e_2;

import app.prefs.r8_2;

import lh.a0_2;

/**
 * Edit block that writes an enum into preferences under key, storing its name() rather than
 * ordinal.
 */
public final class EnumPreferenceStore extends rh.i_2 implements e_2 {
	public final Enum value;
	public final Preferences.Key key;
	public Object preferences;

	public EnumPreferenceStore(Preferences.Key key, Enum value, ph.c_2 continuation) {
		super(2, continuation);
		this.key = key;
		this.value = value;
	}

	@Override
	public final ph.c_2 create(Object obj, ph.c_2 continuation) {
		EnumPreferenceStore preferenceStore = new EnumPreferenceStore(this.key, this.value, continuation);
		// The preferences passed to create are held here and only read in invokeSuspend.
		preferenceStore.preferences = obj;
		return preferenceStore;
	}

	@Override
	public final Object invoke(Object obj, Object obj2) {
		EnumPreferenceStore preferenceStore = (EnumPreferenceStore) create((MutablePreferences) obj, (ph.c_2) obj2);
		a0_2 unit = a0_2.a;
		// The body never suspends, so invoke runs it at once and returns Unit.
		preferenceStore.invokeSuspend(unit);
		return unit;
	}

	@Override
	public final Object invokeSuspend(Object obj) {
		MutablePreferences mutablePreferences = (MutablePreferences) this.preferences;
		qh.a_2 coroutineSingletons = qh.a_2.COROUTINE_SUSPENDED;
		r8_2.K(obj);
		// Stored as name(), so renaming a constant orphans values already saved.
		mutablePreferences.set(this.key, this.value.name());
		return a0_2.a;
	}
}
