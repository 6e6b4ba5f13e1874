package app.ui;

/**
 * DataStore edit block that stores an enum preference as its name string.
 */
public final class SavePreferenceEnum extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final androidx.datastore.preferences.core.Preferences.Key key;
    public Object mutablePrefs;
    public final Enum value;

    public SavePreferenceEnum(androidx.datastore.preferences.core.Preferences.Key k, Enum enumR, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.key = k;
        this.value = enumR;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        SavePreferenceEnum savePreferenceEnum = new SavePreferenceEnum(this.key, this.value, continuation);
        savePreferenceEnum.mutablePrefs = obj;
        return savePreferenceEnum;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The edit runs synchronously with no suspension point, so it always returns Unit.
        SavePreferenceEnum savePreferenceEnum = (SavePreferenceEnum) create((androidx.datastore.preferences.core.MutablePreferences) obj, (kotlin.coroutines.Continuation) obj2);
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        savePreferenceEnum.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        androidx.datastore.preferences.core.MutablePreferences mutablePreferences = (androidx.datastore.preferences.core.MutablePreferences) this.mutablePrefs;
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the incoming result holds a failure before the write happens.
        je.r8_2.K(obj);
        // Stored by name, so renaming an enum constant orphans values that were saved earlier.
        mutablePreferences.set(this.key, this.value.name());
        return kotlin.Unit.INSTANCE;
    }
}
