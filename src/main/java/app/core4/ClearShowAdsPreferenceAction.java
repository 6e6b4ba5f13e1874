/*
 * A DataStore edit block. Each invoke makes a fresh instance bound to the MutablePreferences it
 * receives and runs the write at once, without ever suspending.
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

// Stores false under the SHOW_ADS preference key.
public final class ClearShowAdsPreferenceAction extends SuspendLambda implements Function2<Object, Object, Object> {

    /**
     * This field is set only by create. invokeSuspend calls set on it, so running an instance that
     * create did not produce fails there.
     */
    public Object preferences;

    public ClearShowAdsPreferenceAction(int i10, Continuation continuation) {
        super(i10, continuation);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Arity 2 matches Function2; the continuation passed in becomes the new instance's
        // completion.
        ClearShowAdsPreferenceAction clearShowAdsPreferenceAction = new ClearShowAdsPreferenceAction(2, continuation);
        clearShowAdsPreferenceAction.preferences = obj;
        return clearShowAdsPreferenceAction;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // A new instance is made on every call, so preferences from an earlier edit are never
        // reused.
        return ((ClearShowAdsPreferenceAction) create((MutablePreferences) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // This check runs before the write, so if it throws for the incoming result, the
        // preference is left unchanged.
        ResultChecks.throwOnFailure(obj);
        ((MutablePreferences) this.preferences).set(PreferenceKeys.SHOW_ADS, Boolean.FALSE);
        return Unit.INSTANCE;
    }
}
