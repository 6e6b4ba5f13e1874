package app.ui2;

import kotlin.jvm.functions.Function2;
import androidx.datastore.preferences.core.MutablePreferences;
import androidx.datastore.preferences.core.Preferences;
import app.prefs.r8_2;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;

/**
 * Suspend lambda that writes an enum preference as its constant name. For example, ViewMode.LIST
 * is stored as the string "LIST". Renaming a constant changes the stored string.
 */
public final class EnumPreferenceWriter extends SuspendLambda implements Function2<Object, Object, Object> {
   public final Enum value;
   public final Preferences.Key prefKey;
   public Object mutablePrefs;

   public EnumPreferenceWriter(Preferences.Key prefKey, Enum value, Continuation $completion) {
      super(2, $completion);
      this.prefKey = prefKey;
      this.value = value;
   }

   @Override
   public final Continuation create(Object value, Continuation completion) {
      EnumPreferenceWriter writer = new EnumPreferenceWriter(this.prefKey, this.value, completion);
      writer.mutablePrefs = value;
      return writer;
   }

   @Override
   public final Object invoke(Object prefs, Object completion) {
      EnumPreferenceWriter writer = (EnumPreferenceWriter) this.create((MutablePreferences) prefs, (Continuation) completion);
      Unit unit = Unit.INSTANCE;
      // The result of invokeSuspend is dropped, so invoke always returns Unit.
      writer.invokeSuspend(unit);
      return unit;
   }

   @Override
   public final Object invokeSuspend(Object $result) {
      MutablePreferences mutablePreferences = (MutablePreferences) this.mutablePrefs;
      CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
      r8_2.K($result);
      // Overwrites any value already stored under prefKey.
      mutablePreferences.set(this.prefKey, this.value.name());
      return Unit.INSTANCE;
   }
}
