/*
 * A suspending lambda that writes one enum value into the context's preferences data store. invoke
 * builds a fresh copy bound to the caller's continuation and runs it. invokeSuspend is a two-state
 * machine: at label 0 it starts the edit with an editor built from key and value and moves to
 * label 1. If the edit suspends, it returns the suspended marker and is later resumed at label 1,
 * where it finishes with unit.
 */
@file:Suppress("NOTHING_TO_OVERRIDE", "ABSTRACT_CLASS_MEMBER_NOT_IMPLEMENTED", "ACCIDENTAL_OVERRIDE", "VIRTUAL_MEMBER_HIDDEN")
package app.ui2

import android.content.Context
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.PreferencesKt
import app.prefs.r8_2

/** Coroutine body that writes an enum value under the given preference key. */
class PreferenceEnumWriter(
    private val context: Context,
    val key: Preferences.Key<*>,
    val value: Enum<*>,
    continuation: ph.c_2?,
) : rh.i_2(2, continuation), ai.e_2 {
    /**
     * 0 before the edit starts and 1 once it has been issued. Any other value makes invokeSuspend
     * throw.
     */
    var label: Int = 0

    /**
     * Copies key and value into a new instance bound to the completion, so each invocation has its
     * own label.
     */
    public override fun create(input: Any?, completion: ph.c_2): ph.c_2 {
        val key = this.key
        val value = this.value
        return PreferenceEnumWriter(context, key, value, completion)
    }

    override fun invoke(scope: Any?, continuation: Any?): Any? {
        return (create(scope as kotlinx.coroutines.CoroutineScope, continuation as ph.c_2) as PreferenceEnumWriter).invokeSuspend(lh.a0_2.a)
    }

    public override fun invokeSuspend(result: Any?): Any? {
        val suspended = qh.a_2.COROUTINE_SUSPENDED
        val currentLabel = label
        if (currentLabel != 0) {
            if (currentLabel != 1) {
                throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
            // On resume after the edit, the resumed result is passed to r8_2.K, then the method
            // returns unit.
            r8_2.K(result)
        } else {
            r8_2.K(result)
            val store = he.y_2.c(context)
            val value = this.value
            val key = this.key
            val editor = x5_2(key, value, null)
            // The label is set before the call, so a resume after suspension takes the label 1
            // branch.
            label = 1
            if (PreferencesKt.edit(store, editor, this) === suspended) {
                return suspended
            }
        }
        return lh.a0_2.a
    }
}
