/*
 * A suspend block that stores one int into a MutablePreferences under the key held by a Direction
 * value. create copies the key and value into a new instance that carries the preferences, invoke
 * runs that instance straight away, and the body finishes without suspending.
 */
package app.prefs;

import androidx.datastore.preferences.core.MutablePreferences;
import app.paging.Direction;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class SetIntPreferenceAction extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Direction $key;
    public final int $value;
    public Object result;

    public SetIntPreferenceAction(Direction direction, int value, Continuation completion) {
        super(2, completion);
        this.$key = direction;
        this.$value = value;
    }

    @Override
    public final Continuation create(Object receiver, Continuation completion) {
        SetIntPreferenceAction setIntPreferenceAction = new SetIntPreferenceAction(this.$key, this.$value, completion);
        // invokeSuspend casts this field back to MutablePreferences, so create must run before the
        // body.
        setIntPreferenceAction.result = receiver;
        return setIntPreferenceAction;
    }

    @Override
    public final Object invoke(Object preferences, Object completion) {
        return ((SetIntPreferenceAction) create((MutablePreferences) preferences, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed resume result is rethrown here. Otherwise the int is boxed and written under
        // $key.key on the following line.
        CoroutineResults.throwOnFailure(result);
        ((MutablePreferences) this.result).set(this.$key.key, new Integer(this.$value));
        return Unit.INSTANCE;
    }
}
