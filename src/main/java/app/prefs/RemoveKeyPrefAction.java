/*
 * Suspend edit that deletes one entry, the preferenceKey of the captured Direction, from a
 * MutablePreferences store. create copies the action with the given preferences, invoke casts and
 * runs that copy, and invokeSuspend removes the key and returns Unit without suspending.
 */
package app.prefs;

import androidx.datastore.preferences.core.MutablePreferences;
import app.paging.Direction;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class RemoveKeyPrefAction extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object preferences;
    public final Direction key;

    public RemoveKeyPrefAction(Direction key, Continuation completion) {
        super(2, completion);
        this.key = key;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        // A new instance per call means the receiver's own preferences field is never overwritten.
        final RemoveKeyPrefAction fn = new RemoveKeyPrefAction(key, completion);
        fn.preferences = value;
        return fn;
    }

    @Override
    public final Object invoke(Object object, Object cont) {
        return ((RemoveKeyPrefAction)create((MutablePreferences)object, (Continuation)cont)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object value) {
        final MutablePreferences store = (MutablePreferences)preferences;
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultChecks.checkResult(value);
        // If the key is absent the store is left as it was.
        store.remove(key.preferenceKey);
        return Unit.INSTANCE;
    }
}
