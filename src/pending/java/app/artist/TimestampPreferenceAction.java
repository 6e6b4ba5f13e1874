package app.artist;

import androidx.datastore.preferences.core.MutablePreferences;

import app.settings.PreferenceKeys;

// Stores the current time and, if given, the supplied timestamp in the preferences.
public final class TimestampPreferenceAction extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public Object L$0;
    public final Long $timestamp;

    public TimestampPreferenceAction(Long timestamp, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.$timestamp = timestamp;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final kotlin.coroutines.Continuation create(Object value, kotlin.coroutines.Continuation continuation) {
        TimestampPreferenceAction action = new TimestampPreferenceAction(this.$timestamp, continuation);
        action.L$0 = value;
        return action;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object preferences, Object continuation) {
        // Runs at once and returns Unit, because both writes finish without suspending.
        TimestampPreferenceAction action = (TimestampPreferenceAction) create((MutablePreferences) preferences, (kotlin.coroutines.Continuation) continuation);
        lh.a0_2 unit = lh.a0_2.a;
        action.invokeSuspend(unit);
        return unit;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object result) {
        MutablePreferences mutablePreferences = (MutablePreferences) this.L$0;
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        je.r8_2.K(result);
        // The last-updated time is written on every run, even when no timestamp is supplied.
        mutablePreferences.set(PreferenceKeys.LAST_UPDATED_KEY, new Long(System.currentTimeMillis()));
        Number number = this.$timestamp;
        // A null timestamp leaves the stored TIMESTAMP_KEY value untouched instead of clearing it.
        if (number != null) {
            mutablePreferences.set(PreferenceKeys.TIMESTAMP_KEY, new Long(number.longValue()));
        }
        return lh.a0_2.a;
    }
}
