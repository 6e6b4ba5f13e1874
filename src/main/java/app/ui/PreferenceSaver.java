/*
 * Suspend lambda that writes one enum value into a preferences store as an edit block receiving
 * MutablePreferences. create copies the key and value into a new instance bound to the
 * continuation and keeps the MutablePreferences argument in L$0. invoke chains create and
 * invokeSuspend, and invokeSuspend sets the key to the enum constant's name without suspending.
 */
package app.ui;

import androidx.datastore.preferences.core.MutablePreferences;
import androidx.datastore.preferences.core.Preferences;

import kotlin.jvm.functions.Function2;
import app.prefs.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class PreferenceSaver extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Preferences.Key $key;
    public final Enum $value;
    public Object L$0;

    public PreferenceSaver(Preferences.Key key, Enum value, Continuation continuation) {
        super(2, continuation);
        this.$key = key;
        this.$value = value;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Each run gets its own instance, so L$0 holds the preferences of that run only.
        PreferenceSaver preferenceSaver = new PreferenceSaver(this.$key, this.$value, continuation);
        preferenceSaver.L$0 = obj;
        return preferenceSaver;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        return ((PreferenceSaver) create((MutablePreferences) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    // Stores the enum constant's name under the preference key
    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.K(obj);
        // The stored text equals the constant's declared name; for example, a constant DARK is
        // saved as the string "DARK".
        String str = this.$value.name();
        ((MutablePreferences) this.L$0).set(this.$key, str);
        return Unit.INSTANCE;
    }
}
