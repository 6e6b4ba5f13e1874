/*
 * Edit block for a preferences store that deletes six player-related keys. invoke builds a fresh
 * copy through create, storing the preferences in L$0, then runs invokeSuspend at once and returns
 * Unit, so the removals finish before invoke returns and nothing suspends.
 */
package app.core4;

import androidx.datastore.preferences.core.MutablePreferences;

import app.settings.PreferenceKeys;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

/** Removes the stored player preference keys. */
public final class ClearPlayerPreferences extends SuspendLambda implements Function2<MutablePreferences, Object, Object> {
    /**
     * Holds the MutablePreferences handed to create; invokeSuspend reads it.
     */
    public Object L$0;

    public ClearPlayerPreferences(int arity, Continuation completion) {
        super(arity, completion);
    }

    /** The edit block as Logout hands it to the store: arity 2, no completion yet. */
    public ClearPlayerPreferences() {
        this(2, null);
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        // Each call gets its own instance, so one stored block can be run many times without
        // sharing L$0.
        ClearPlayerPreferences invocation = new ClearPlayerPreferences(2, completion);
        invocation.L$0 = value;
        return invocation;
    }

    @Override
    public final Object invoke(MutablePreferences mm, Object value) {
        ClearPlayerPreferences invocation = (ClearPlayerPreferences) create(mm, (Continuation) value);
        Unit unit = Unit.INSTANCE;
        invocation.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        MutablePreferences $this$edit =
                (MutablePreferences) this.L$0;
        CoroutineSingletons coroutine_suspended =
                CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the resume value is a failed Result; the Unit passed by invoke goes straight
        // through.
        ResultKt.throwOnFailure(result);
        // The six keys are distinct, so the order of removal has no effect on the result.
        $this$edit.remove(PreferenceKeys.playerStateKey);
        $this$edit.remove(PreferenceKeys.playerQueueKey);
        $this$edit.remove(PreferenceKeys.playerItemKey);
        $this$edit.remove(PreferenceKeys.playerPositionKey);
        $this$edit.remove(PreferenceKeys.playerModeKey);
        $this$edit.remove(PreferenceKeys.playerOptionsKey);
        return Unit.INSTANCE;
    }
}
