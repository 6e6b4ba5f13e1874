/*
 * Writes one enum setting into a Preferences DataStore as a resumable coroutine body. invoke
 * builds a fresh copy through create, which carries the same context, key and value, and runs its
 * invokeSuspend. invokeSuspend opens the store for the context and passes a
 * SavePreferenceEnumAction for the key and value to the DataStore edit call.
 */
@file:Suppress("NOTHING_TO_OVERRIDE", "ABSTRACT_CLASS_MEMBER_NOT_IMPLEMENTED", "ACCIDENTAL_OVERRIDE", "VIRTUAL_MEMBER_HIDDEN")
package app.ui

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import app.artist.getDataStore2
import app.prefs.r8_2

class PreferenceSaveAction(
    private val context: Context,
    val key: Preferences.Key<*>,
    val value: Enum<*>,
    completion: ph.c_2?
) : rh.i_2(2, completion), (Any?, Any?) -> Any? {
    /**
     * Resume point: 0 before the edit is issued and 1 after it. Resuming with any other value
     * makes invokeSuspend throw.
     */
    @JvmField
    var label = 0

    override fun create(input: Any?, completion: ph.c_2): ph.c_2 {
        val key = this.key
        val enumValue = this.value
        return PreferenceSaveAction(context, key, enumValue, completion)
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        return (create(p1 as kotlinx.coroutines.CoroutineScope, p2 as ph.c_2) as PreferenceSaveAction).invokeSuspend(Unit)
    }

    override fun invokeSuspend(result: Any?): Any? {
        val suspended = qh.a_2.COROUTINE_SUSPENDED
        val state = label
        if (state != 0) {
            if (state != 1) {
                throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
            r8_2.K(result)
        } else {
            r8_2.K(result)
            val store: DataStore<Preferences> = getDataStore2(context)
            val enumValue = this.value
            val key = this.key
            val transform = SavePreferenceEnumAction(key, enumValue, null)
            // The label is set before the edit call. If the call suspends, the resumed run lands
            // in the label 1 branch and returns Unit, so the edit is not issued a second time.
            label = 1
            if (PreferencesKt.edit(store, transform, this) === suspended) {
                return suspended
            }
        }
        return Unit
    }
}
