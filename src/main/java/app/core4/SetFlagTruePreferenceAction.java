/*
 * A DataStore edit block. Each invoke makes a new instance bound to the MutablePreferences it
 * receives and writes the flag at once, with no suspension.
 */
package app.core4;

import androidx.datastore.preferences.core.MutablePreferences;

import app.settings.PreferenceKeys;
import app.prefs.ResultChecks;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

// Stores true under the FLAG_ENABLED preference key.
public final class SetFlagTruePreferenceAction extends SuspendLambda implements Function2<Object, Object, Object> {

    /**
     * This field is filled only by create. An instance run without it fails when invokeSuspend
     * calls set on it.
     */
    public Object preferences;

    public SetFlagTruePreferenceAction(int i10, Continuation continuation) {
        super(i10, continuation);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // The arity is fixed at 2, whatever value the constructor was first given.
        SetFlagTruePreferenceAction setFlagTruePreferenceAction = new SetFlagTruePreferenceAction(2, continuation);
        setFlagTruePreferenceAction.preferences = obj;
        return setFlagTruePreferenceAction;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The result of invokeSuspend is dropped and Unit is returned directly. Since
        // invokeSuspend itself returns Unit, the outcome matches the other edit blocks.
        SetFlagTruePreferenceAction setFlagTruePreferenceAction = (SetFlagTruePreferenceAction) create((MutablePreferences) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        setFlagTruePreferenceAction.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // This check runs before the write, so if it throws for the incoming result, the flag
        // keeps its old value.
        ResultChecks.throwOnFailure(obj);
        ((MutablePreferences) this.preferences).set(PreferenceKeys.FLAG_ENABLED, Boolean.TRUE);
        return Unit.INSTANCE;
    }
}
