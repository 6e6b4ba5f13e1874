// app.ui.PreferencesKt -> androidx.datastore.preferences.core.PreferencesKt (edit), the facade class Kotlin source cannot name:
// PreferenceSaveAction calls edit in its lowered form (store, transform, continuation) from invokeSuspend.
package app.ui;

import androidx.datastore.core.DataStore;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

public final class PreferencesKt {
    private PreferencesKt() {}

    /** DataStore<Preferences>.edit(transform): COROUTINE_SUSPENDED or the stored preferences. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static Object edit(DataStore store, Function2 transform, Continuation continuation) {
        return androidx.datastore.preferences.core.PreferencesKt.edit(store, transform, continuation);
    }
}
