package app.prefs;

import androidx.datastore.preferences.core.MutablePreferences;
import app.settings.PreferenceKeys;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

/**
 * A DataStore edit block that writes the captured enabled value under PreferenceKeys.enabledFlag.
 */
public final class SetFlagPrefAction extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object preferences;
    public final boolean enabled;

    public SetFlagPrefAction(boolean enabled, Continuation completion) {
        super(2, completion);
        this.enabled = enabled;
    }

    /**
     * The copy keeps the same enabled value, so every run writes what the caller captured when it
     * created the action.
     */
    @Override
    public final Continuation create(Object value, Continuation completion) {
        final SetFlagPrefAction fn = new SetFlagPrefAction(enabled, completion);
        fn.preferences = value;
        return fn;
    }

    @Override
    public final Object invoke(Object object, Object cont) {
        return ((SetFlagPrefAction)create((MutablePreferences)object, (Continuation)cont)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object value) {
        final MutablePreferences store = (MutablePreferences)preferences;
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultChecks.checkResult(value);
        // The value is written as it is, not toggled, so repeated runs give the same stored
        // result.
        store.set(PreferenceKeys.enabledFlag, enabled);
        return Unit.INSTANCE;
    }
}
