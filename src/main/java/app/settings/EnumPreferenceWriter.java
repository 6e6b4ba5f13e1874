/*
 * Suspend lambda that saves an enum constant under a preferences key inside an edit. create copies
 * key and value into a new instance and binds the MutablePreferences it receives, and
 * invokeSuspend writes value.name() there. invoke builds that copy, runs its body at once and
 * returns Unit.
 */
package app.settings;

import androidx.datastore.preferences.core.MutablePreferences;
import androidx.datastore.preferences.core.Preferences;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class EnumPreferenceWriter extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Preferences.Key key;
    /**
     * Filled only by create. An instance made directly by the constructor has null here and cannot
     * run invokeSuspend.
     */
    public Object preferences;

    public final Enum value;

    public EnumPreferenceWriter(Preferences.Key key, Enum value, Continuation continuation) {
        super(2, continuation);
        this.key = key;
        this.value = value;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        EnumPreferenceWriter writer = new EnumPreferenceWriter(this.key, this.value, continuation);
        writer.preferences = obj;
        return writer;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        EnumPreferenceWriter writer = (EnumPreferenceWriter) create((MutablePreferences) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        writer.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        MutablePreferences mutablePreferences = (MutablePreferences) this.preferences;
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        je.r8_2.K(obj);
        // The value is kept by name, so reading it back needs a constant with exactly that name;
        // renaming a constant leaves older stored strings unmatched.
        mutablePreferences.set(this.key, this.value.name());
        return Unit.INSTANCE;
    }
}
