/*
 * Edit block that writes false to every boolean key in the captured list. invoke builds a copy
 * through create with the preferences in L$0 and runs it at once, so all writes happen before
 * invoke returns.
 */
package app.core4;

import androidx.datastore.preferences.core.MutablePreferences;
import androidx.datastore.preferences.core.Preferences;

import java.util.ArrayList;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

/** Sets every given boolean preference to false. */
public final class ResetFlagsPreferences extends SuspendLambda implements Function2<MutablePreferences, Object, Object> {
    public Object L$0;
    /**
     * The same list object is shared with every copy made by create, so changes to it before the
     * block runs are seen.
     */
    public final ArrayList<Preferences.Key<Boolean>> $backupPreferences;

    public ResetFlagsPreferences(ArrayList<Preferences.Key<Boolean>> $backupPreferences, Continuation completion) {
        super(2, completion);
        this.$backupPreferences = $backupPreferences;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        ResetFlagsPreferences invocation = new ResetFlagsPreferences(this.$backupPreferences, completion);
        invocation.L$0 = value;
        return invocation;
    }

    @Override
    public final Object invoke(MutablePreferences mm, Object value) {
        ResetFlagsPreferences invocation = (ResetFlagsPreferences) create(mm, (Continuation) value);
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
        // Rethrows a failed resume value; with the Unit from invoke it does nothing.
        ResultKt.throwOnFailure(result);
        // Keys are set in list order; an empty list writes nothing, and a key listed twice is
        // simply set to false twice.
        for (Preferences.Key<Boolean> key : this.$backupPreferences) {
            $this$edit.set(key, Boolean.FALSE);
        }
        return Unit.INSTANCE;
    }
}
