package app.settings;

import androidx.datastore.preferences.core.MutablePreferences;
import androidx.datastore.preferences.core.Preferences;

import app.prefs.ResultChecks;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.Unit;

/**
 * Suspend block that writes one enum into a preferences edit; L$0 holds the mutable preferences
 * passed in by create.
 */
public final class EnumPreferenceWriter2 extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Enum enumValue;
    public Object L$0;
    public final Preferences.Key key;

    public EnumPreferenceWriter2(Preferences.Key key, Enum enumValue, Continuation completion) {
        super(2, completion);
        this.key = key;
        this.enumValue = enumValue;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        EnumPreferenceWriter2 writer = new EnumPreferenceWriter2(this.key, this.enumValue, completion);
        writer.L$0 = value;
        return writer;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // Each call makes a fresh copy bound to its preferences, so one instance can be reused for
        // many edits.
        return ((EnumPreferenceWriter2)this.create((MutablePreferences)p1, (Continuation)p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows a failure carried in from the previous resume before any write happens.
        ResultChecks.throwOnFailure($result);
        MutablePreferences preferences = (MutablePreferences)this.L$0;
        // Enums are stored by their constant name
        String name = this.enumValue.name();
        // Renaming an enum constant makes values saved earlier no longer match it when read back.
        preferences.set(this.key, name);
        return Unit.INSTANCE;
    }
}
