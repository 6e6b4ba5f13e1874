/*
 * Suspend lambda that writes one captured float into a MutablePreferences under
 * PreferenceKeys.FLOAT_PREFERENCE; invoke makes a fresh copy through create, binding the
 * preferences argument, and runs the body at once, which never suspends and returns Unit.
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

public final class FloatPreferenceSetLambda extends SuspendLambda implements Function2<Object, Object, Object> {
  public final float value;

  public FloatPreferenceSetLambda(float f, Continuation continuation) {
    super(2, continuation);
    this.value = f;
  }

  @Override
  public final Continuation create(Object preferences, Continuation continuation) {
    FloatPreferenceSetLambda floatPreferenceSetLambda = new FloatPreferenceSetLambda(this.value, continuation);
    // The copy, not this instance, receives the preferences, so each call edits its own target.
    floatPreferenceSetLambda.preferences = preferences;
    return floatPreferenceSetLambda;
  }

  @Override
  public final Object invoke(Object preferences, Object continuation) {
    return ((FloatPreferenceSetLambda) create((MutablePreferences) preferences, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
  }

  /**
   * Filled by create before invokeSuspend runs; it holds the MutablePreferences being edited.
   */
  public Object preferences;

  @Override
  public final Object invokeSuspend(Object result) {
    MutablePreferences mutablePreferences = (MutablePreferences) this.preferences;
    CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
    // invoke passes Unit.INSTANCE, so this throws only when the frame is resumed with a failed
    // result.
    ResultChecks.throwOnFailure(result);
    // The float is boxed as a Float to match the key's value type.
    mutablePreferences.set(PreferenceKeys.FLOAT_PREFERENCE, new Float(this.value));
    return Unit.INSTANCE;
  }
}
