package app.library;

import androidx.datastore.preferences.core.MutablePreferences;
import androidx.datastore.preferences.core.Preferences;

import app.prefs.r8_2;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

// Stores the enum's name under the given preference key.
public final class EnumPrefSaverTwo extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Preferences.Key $key;
    public final Enum $value;
    public Object L$0;

    public EnumPrefSaverTwo(Preferences.Key key, Enum value, Continuation continuation) {
        super(2, continuation);
        this.$key = key;
        this.$value = value;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        EnumPrefSaverTwo enumPrefSaverTwo = new EnumPrefSaverTwo(this.$key, this.$value, continuation);
        enumPrefSaverTwo.L$0 = obj;
        return enumPrefSaverTwo;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Each call builds a fresh instance bound to the given preferences and runs it straight
        // through. The write never suspends, so Unit is returned directly.
        EnumPrefSaverTwo enumPrefSaverTwo = (EnumPrefSaverTwo) create((MutablePreferences) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        enumPrefSaverTwo.invokeSuspend(unit);
        return unit;
    }

    /**
     * Only name() is stored, so renaming an enum constant leaves earlier saved values unmatched.
     * Reordering constants does not affect them.
     */
    @Override
    public final Object invokeSuspend(Object obj) {
        MutablePreferences mutablePreferences = (MutablePreferences) this.L$0;
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        r8_2.K(obj);
        mutablePreferences.set(this.$key, this.$value.name());
        return Unit.INSTANCE;
    }
}
