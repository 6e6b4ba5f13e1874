package app.artist;

import androidx.datastore.preferences.core.MutablePreferences;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import app.settings.PreferenceKeys;

/**
 * Suspend block for a DataStore edit that writes a timestamp preference.
 */
public final class PreferenceLongWriter extends SuspendLambda implements Function2<Object, Object, Object> {
  public Object scope;
  public final Long timestamp;
  public PreferenceLongWriter(Long timestamp, Continuation completion) {
    super(2, completion);
    this.timestamp = timestamp;
  }

  @Override
  public final Continuation create(java.lang.Object value, Continuation completion) {
    PreferenceLongWriter writer = new PreferenceLongWriter(this.timestamp, completion);
    // The MutablePreferences being edited arrives as the create value and is kept for
    // invokeSuspend.
    writer.scope = value;
    return writer;
  }

  @Override
  public final java.lang.Object invoke(java.lang.Object preferences, java.lang.Object completion) {
    return ((PreferenceLongWriter) create(((androidx.datastore.preferences.core.MutablePreferences) preferences), ((Continuation) completion))).invokeSuspend(Unit.INSTANCE);
  }

  @Override
  public final java.lang.Object invokeSuspend(java.lang.Object result) {
    androidx.datastore.preferences.core.MutablePreferences preferences = ((androidx.datastore.preferences.core.MutablePreferences) this.scope);
    java.lang.Object suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
    ResultKt.throwOnFailure(result);
    java.lang.Number value = this.timestamp;
    // A null timestamp leaves the stored preference unchanged instead of clearing it.
    if(value != null) {
      preferences.set(PreferenceKeys.TIMESTAMP, new Long((((long) value.longValue()))));
    }

    // Nothing suspends here, so the edit finishes in one step.
    return Unit.INSTANCE;
  }
}
