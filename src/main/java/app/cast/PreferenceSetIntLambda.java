/*
 * Suspend lambda that writes one captured int into a MutablePreferences under
 * PreferenceKeys.INT_PREFERENCE; invoke makes a fresh copy through create, binding the preferences
 * argument, and runs the body at once, which never suspends and returns Unit.
 */
package app.cast;

import androidx.datastore.preferences.core.MutablePreferences;

import app.settings.PreferenceKeys;
import app.prefs.ResultChecks;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class PreferenceSetIntLambda extends SuspendLambda implements Function2<Object, Object, Object> {
  public final int value;

  public PreferenceSetIntLambda(int i, Continuation continuation) {
    super(2, continuation);
    this.value = i;
  }

  @Override
  public final Continuation create(Object preferences, Continuation continuation) {
    PreferenceSetIntLambda preferenceSetIntLambda = new PreferenceSetIntLambda(this.value, continuation);
    // Only the copy gets the preferences, so each invocation edits its own target.
    preferenceSetIntLambda.preferences = preferences;
    return preferenceSetIntLambda;
  }

  @Override
  public final Object invoke(Object preferences, Object continuation) {
    return ((PreferenceSetIntLambda) create((MutablePreferences) preferences, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
  }

  /**
   * Filled by create before invokeSuspend runs; it holds the MutablePreferences being changed.
   */
  public Object preferences;

  @Override
  public final Object invokeSuspend(Object result) {
    MutablePreferences mutablePreferences = (MutablePreferences) this.preferences;
    CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
    // invoke passes Unit.INSTANCE, so this throws only on resumption with a failed result.
    ResultChecks.throwOnFailure(result);
    // The int is boxed as an Integer to match the key's value type.
    mutablePreferences.set(PreferenceKeys.INT_PREFERENCE, new Integer(this.value));
    return Unit.INSTANCE;
  }
}
