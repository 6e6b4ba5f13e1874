/*
 * Writes an enum value as its name() string into a MutablePreferences entry. create produces a
 * fresh copy holding the same key and value plus the preferences object it receives. invoke runs
 * that copy's invokeSuspend once and returns the Unit from a0_2.a, so the write finishes inside
 * the invoke call.
 */
package app.theme;

import androidx.datastore.preferences.core.MutablePreferences;
import androidx.datastore.preferences.core.Preferences;

import kotlin.jvm.functions.Function2;

import app.prefs.r8_2;

import lh.a0_2;

public final class EnumPreferenceStore extends kotlin.coroutines.jvm.internal.SuspendLambda implements Function2<Object, Object, Object> {
	public final Enum value;
	public final Preferences.Key key;
	public Object preferences;

	public EnumPreferenceStore(Preferences.Key key, Enum value, kotlin.coroutines.Continuation continuation) {
		super(2, continuation);
		this.key = key;
		this.value = value;
	}

	@Override
	public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
		EnumPreferenceStore preferenceStore = new EnumPreferenceStore(this.key, this.value, continuation);
		// The new instance keeps the preferences because invokeSuspend takes them from this field,
		// not from its parameter.
		preferenceStore.preferences = obj;
		return preferenceStore;
	}

	@Override
	public final Object invoke(Object obj, Object obj2) {
		EnumPreferenceStore preferenceStore = (EnumPreferenceStore) create((MutablePreferences) obj, (kotlin.coroutines.Continuation) obj2);
		kotlin.Unit unit = a0_2.a;
		preferenceStore.invokeSuspend(unit);
		return unit;
	}

	@Override
	public final Object invokeSuspend(Object obj) {
		MutablePreferences mutablePreferences = (MutablePreferences) this.preferences;
		kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
		r8_2.K(obj);
		// The value is kept by constant name, not position, so adding or reordering constants
		// leaves earlier saved entries readable.
		mutablePreferences.set(this.key, this.value.name());
		return a0_2.a;
	}
}
