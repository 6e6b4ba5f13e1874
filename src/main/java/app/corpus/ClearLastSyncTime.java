/*
 * Removes the last-sync-time entry from a DataStore MutablePreferences as a Kotlin suspend lambda
 * taking (preferences, continuation). invoke builds a fresh instance through create, which stores
 * the preferences in L$0, then runs invokeSuspend once; the body never suspends, so it finishes in
 * that single step and returns Unit.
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

public final class ClearLastSyncTime extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Holds the MutablePreferences handed to create; invokeSuspend reads it, so create must run
     * before invokeSuspend.
     */
    public Object L$0;

    public ClearLastSyncTime(int arity, Continuation continuation) {
        super(arity, continuation);
    }

    @NotNull
    @Override
    public final Continuation create(Object obj, @NotNull Continuation<?> continuation) {
        ClearLastSyncTime lambda = new ClearLastSyncTime(2, continuation);
        lambda.L$0 = obj;
        return lambda;
    }

    @Override
    public Object invoke(Object p1, Object p2) {
        // Each call works on its own new instance, so two edits never share L$0.
        return ((ClearLastSyncTime) create((MutablePreferences) p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(@NotNull Object result) {
        Object suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed resume result is rethrown here, before the preferences are touched.
        ResultChecks.throwOnFailure(result);
        MutablePreferences preferences = (MutablePreferences) this.L$0;
        preferences.remove(PreferenceKeys.LAST_SYNC_TIME);
        return Unit.INSTANCE;
    }
}
