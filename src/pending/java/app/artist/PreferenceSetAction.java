package app.artist;

import androidx.datastore.preferences.core.MutablePreferences;
import androidx.datastore.preferences.core.Preferences;

// Writes a single value into the preferences being edited.
public final class PreferenceSetAction extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public Object L$0;
    public final Preferences.Key $key;
    public final Object $value;

    public PreferenceSetAction(Preferences.Key key, Object value, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.$key = key;
        this.$value = value;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final kotlin.coroutines.Continuation create(Object value, kotlin.coroutines.Continuation continuation) {
        PreferenceSetAction action = new PreferenceSetAction(this.$key, this.$value, continuation);
        action.L$0 = value;
        return action;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object preferences, Object continuation) {
        // Runs the write at once and returns Unit, since setting a key never suspends.
        PreferenceSetAction action = (PreferenceSetAction) create((MutablePreferences) preferences, (kotlin.coroutines.Continuation) continuation);
        lh.a0_2 unit = lh.a0_2.a;
        action.invokeSuspend(unit);
        return unit;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object result) {
        MutablePreferences mutablePreferences = (MutablePreferences) this.L$0;
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the incoming result is a failure, before any write happens.
        je.r8_2.K(result);
        mutablePreferences.set(this.$key, this.$value);
        return lh.a0_2.a;
    }
}
