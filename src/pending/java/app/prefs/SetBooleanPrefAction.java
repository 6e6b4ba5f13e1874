package app.prefs;

import androidx.datastore.preferences.core.MutablePreferences;
import app.settings.PreferenceKeys;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

/**
 * A DataStore edit block that marks setup as complete.
 */
public final class SetBooleanPrefAction extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object preferences;

    /**
     * Arity is passed in by the caller; create always uses 2, which matches Function2 with a
     * preferences value and a continuation.
     */
    public SetBooleanPrefAction(int arity, Continuation completion) {
        super(arity, completion);
    }

    /**
     * Each run gets a new instance bound to the preferences being edited, so shared state is never
     * mutated.
     */
    @Override
    public final Continuation create(Object value, Continuation completion) {
        final SetBooleanPrefAction fn = new SetBooleanPrefAction(2, completion);
        fn.preferences = value;
        return fn;
    }

    @Override
    public final Object invoke(Object object, Object cont) {
        return ((SetBooleanPrefAction)create((MutablePreferences)object, (Continuation)cont)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object value) {
        final MutablePreferences store = (MutablePreferences)preferences;
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultChecks.checkResult(value);
        // The write is unconditional, so running it again is harmless: it stays true.
        store.set(PreferenceKeys.setupComplete, Boolean.TRUE);
        return Unit.INSTANCE;
    }
}
