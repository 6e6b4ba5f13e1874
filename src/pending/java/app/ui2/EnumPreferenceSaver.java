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
 * Suspend lambda that stores an enum under prefKey by its constant name, for example "LIST" for
 * ViewMode.LIST. Renaming a constant changes what gets stored.
 */
public final class EnumPreferenceSaver extends SuspendLambda implements Function2<Object, Object, Object> {
   public final Enum value;
   public final Preferences.Key prefKey;
   public Object mutablePrefs;

   public EnumPreferenceSaver(Preferences.Key prefKey, Enum value, Continuation $completion) {
      super(2, $completion);
      this.prefKey = prefKey;
      this.value = value;
   }

   @Override
   public final Continuation create(Object prefs, Continuation completion) {
      // The copy carries the same key and value plus the MutablePreferences it will write into.
      EnumPreferenceSaver saver = new EnumPreferenceSaver(this.prefKey, this.value, completion);
      saver.mutablePrefs = prefs;
      return saver;
   }

   @Override
   public final Object invoke(Object prefs, Object completion) {
      EnumPreferenceSaver saver = (EnumPreferenceSaver) this.create((MutablePreferences) prefs, (Continuation) completion);
      Unit unit = Unit.INSTANCE;
      // The result of invokeSuspend is dropped, so invoke always returns Unit.
      saver.invokeSuspend(unit);
      return unit;
   }

   @Override
   public final Object invokeSuspend(Object $result) {
      MutablePreferences preferences = (MutablePreferences) this.mutablePrefs;
      CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
      r8_2.K($result);
      // A null value throws NullPointerException at name(). Otherwise any earlier value under
      // prefKey is replaced.
      preferences.set(this.prefKey, this.value.name());
      return Unit.INSTANCE;
   }
}
