/*
 * Edit block that saves an enum constant by its name under a string preference key. invoke makes a
 * copy through create holding the preferences in L$0 and runs its body at once, overwriting any
 * earlier value for that key.
 */
package app.core4;

import androidx.datastore.preferences.core.MutablePreferences;
import androidx.datastore.preferences.core.Preferences;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

/** Stores the name of the selected enum value under the given preference key. */
public final class SaveEnumPreference extends SuspendLambda implements Function2<MutablePreferences, Object, Object> {
    public Object L$0;
    public final Preferences.Key<String> $preferenceKey;
    /**
     * Captured as Enum<?>, so any enum type can be stored; only its name is kept.
     */
    public final Enum<?> $selectedType;

    public SaveEnumPreference(Preferences.Key<String> $preferenceKey, Enum<?> $selectedType, Continuation completion) {
        super(2, completion);
        this.$preferenceKey = $preferenceKey;
        this.$selectedType = $selectedType;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        // Key and selection pass unchanged to each copy; only L$0 differs.
        SaveEnumPreference invocation = new SaveEnumPreference(this.$preferenceKey, this.$selectedType, completion);
        invocation.L$0 = value;
        return invocation;
    }

    @Override
    public final Object invoke(MutablePreferences mm, Object value) {
        SaveEnumPreference invocation = (SaveEnumPreference) create(mm, (Continuation) value);
        Unit unit = Unit.INSTANCE;
        invocation.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        MutablePreferences $this$edit =
                (MutablePreferences) this.L$0;
        CoroutineSingletons coroutine_suspended =
                CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        // name() gives the declared constant name, so a constant DARK is stored as the string
        // DARK; a null selection throws NullPointerException here.
        $this$edit.set($preferenceKey, $selectedType.name());
        return Unit.INSTANCE;
    }
}
