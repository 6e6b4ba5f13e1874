/*
 * Writes a captured long into the last-sync-time DataStore preference as a two-argument Kotlin
 * suspend lambda. The long is fixed at construction; create copies it into a fresh instance and
 * stores the MutablePreferences in L$0. invoke then runs invokeSuspend once, which sets the key
 * and returns Unit without suspending.
 */
package app.corpus;

import androidx.datastore.preferences.core.MutablePreferences;
import app.prefs.ResultChecks;
import app.settings.PreferenceKeys;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import org.jetbrains.annotations.NotNull;

public final class SetLastSyncTime extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Copied into every instance that create makes, so each invocation writes this same value.
     */
    public final long $interval;
    public Object L$0;

    public SetLastSyncTime(long interval, Continuation continuation) {
        super(2, continuation);
        this.$interval = interval;
    }

    @NotNull
    @Override
    public final Continuation create(Object obj, @NotNull Continuation<?> continuation) {
        SetLastSyncTime lambda = new SetLastSyncTime(this.$interval, continuation);
        lambda.L$0 = obj;
        return lambda;
    }

    @Override
    public Object invoke(Object p1, Object p2) {
        return ((SetLastSyncTime) create((MutablePreferences) p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(@NotNull Object result) {
        Object suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed resume result is rethrown here, before the preference is written.
        ResultChecks.throwOnFailure(result);
        MutablePreferences preferences = (MutablePreferences) this.L$0;
        // Overwrites any earlier value under the key; the long is boxed because the preference
        // holds a Long object.
        preferences.set(PreferenceKeys.LAST_SYNC_TIME, new Long(this.$interval));
        return Unit.INSTANCE;
    }
}
